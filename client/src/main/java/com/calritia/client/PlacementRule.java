package com.calritia.client;

/** The checks of BlockReplaceRule; each reads its arguments from the array that its caller builds. */
public interface PlacementRule {
    boolean isPlaceable(Object[] args);

    boolean isSameBlock(Object[] args);

    boolean isReplaceable(Object[] args);

    boolean isSupported(Object[] args);
}
