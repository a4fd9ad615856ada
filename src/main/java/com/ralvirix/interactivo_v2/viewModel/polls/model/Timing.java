package com.ralvirix.interactivo_v2.viewModel.polls.model;

import java.io.Serializable;

/**
 * A poll's clock, in milliseconds: start is the server time it was sent, countdown the wait before
 * it opens and open how long it then takes votes.
 */
public class Timing implements Serializable {
    public long start;
    public long countdown;
    public long open;
}
