package com.ralvirix.interactivo.polls.models;

/**
 * One option of a card's poll; the same option as the timeline's.
 */
public class PollAnswer extends com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer {
}
