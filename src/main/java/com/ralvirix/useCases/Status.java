package com.ralvirix.useCases;

/**
 * Outcome of a write to a remote repository: true when the backend accepted it.
 */
public class Status {
    public final boolean ok;

    public Status(boolean ok) {
        this.ok = ok;
    }
}
