package com.calritia.client;

/** What is recorded of a position of the plan. */
public final class Snapshot {
    final EntryState entryState;

    public Snapshot(EntryState entryState) {
        this.entryState = entryState;
    }
}
