package com.calritia.client.utils;

/** The Y offsets of the stand search: PRIMARY is tried first, FALLBACK only for what is left. */
public final class StandYOffsets {
    public static final int[] PRIMARY = WalkRouteFinder.STAND_Y_OFFSETS_NARROW;
    /** The one level below that STAND_Y_OFFSETS_WIDE adds. */
    public static final int[] FALLBACK = { -3 };

    private StandYOffsets() {
    }
}
