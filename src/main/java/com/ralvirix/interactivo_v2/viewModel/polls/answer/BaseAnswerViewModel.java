package com.ralvirix.interactivo_v2.viewModel.polls.answer;

import com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer;

/**
 * One poll option's row. state is the poll's event and result its "won"/"loser"/... outcome.
 */
public abstract class BaseAnswerViewModel {

    abstract void setSelectedItem(PollAnswer option, String state, String result);
}
