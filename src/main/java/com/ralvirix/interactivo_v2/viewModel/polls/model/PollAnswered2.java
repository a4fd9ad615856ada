package com.ralvirix.interactivo_v2.viewModel.polls.model;

import java.io.Serializable;

/**
 * Payload of the "poll_answered2" socket order; its field names are the wire format.
 */
public class PollAnswered2 implements Serializable {
    public String atcode;
    public String pollId;
    public String optionId;
    public AnsweredTiming timing;

    public PollAnswered2(String atcode, String pollId, String optionId, AnsweredTiming timing) {
        this.atcode = atcode;
        this.pollId = pollId;
        this.optionId = optionId;
        this.timing = timing;
    }
}
