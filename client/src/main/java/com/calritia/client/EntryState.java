package com.calritia.client;

/** How a position of the plan was entered. */
public enum EntryState {
    PRIMARY,
    SECONDARY
}
