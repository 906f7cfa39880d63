package com.calritia.client.utils;

/** The Y offsets of the stand search: blockPosTable is tried first, proofSupportTable only for what is left. */
public final class ProofSupportUtils {
    public static final int[] blockPosTable = WalkRouteFinder.STAND_Y_OFFSETS_NARROW;
    /** The one level below that STAND_Y_OFFSETS_WIDE adds. */
    public static final int[] proofSupportTable = { -3 };

    private ProofSupportUtils() {
    }
}
