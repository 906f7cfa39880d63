package com.calritia.client;

/** The checks of BlockCollisionQuery; each reads its arguments from the array that its caller builds. */
public interface Checker {
    boolean matchFirst(Object[] args);

    boolean matchSecond(Object[] args);

    boolean matchThird(Object[] args);

    int findPosition(Object[] args);

    int findLastIndex(Object[] args);

    boolean isDone(Object[] args);

    boolean matchFourth(Object[] args);
}
