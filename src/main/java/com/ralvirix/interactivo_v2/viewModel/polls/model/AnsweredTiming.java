package com.ralvirix.interactivo_v2.viewModel.polls.model;

import java.io.Serializable;

/**
 * When a vote was cast: the device clock and the offset that turns it into server time, in
 * milliseconds.
 */
public class AnsweredTiming implements Serializable {
    public long clientTime;
    public long serverOffset;

    public AnsweredTiming(long clientTime, long serverOffset) {
        this.clientTime = clientTime;
        this.serverOffset = serverOffset;
    }
}
