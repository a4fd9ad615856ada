package com.ralvirix.interactivo_v2.callbacks;

/**
 * Host of the timeline's SMS polls. The timeline shows no poll yet, so nothing is asked of it.
 */
public interface PollVoteSMSListener {
}
