package com.calritia.client;

/** The checks of ResolvedMemberCache; each reads its arguments from the array that its caller builds. */
public interface CollisionCheck {
    boolean isPositionAllowed(Object[] args);

    boolean hasNoCollision(Object[] args);
}
