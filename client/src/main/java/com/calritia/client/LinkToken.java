package com.calritia.client;

/** The token that LinkedDispatch passes to its checks; only the type is used. */
public interface LinkToken {
}
