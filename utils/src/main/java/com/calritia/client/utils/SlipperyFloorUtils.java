package com.calritia.client.utils;

/** Floors that keep the player sliding. */
public final class SlipperyFloorUtils {
    /** The slipperiness of an ordinary block; the game calls the value friction. */
    private static final float DEFAULT_SLIPPERINESS = 0.6f;

    private SlipperyFloorUtils() {
    }

    public static boolean isSlippery(float slipperiness) {
        return slipperiness > DEFAULT_SLIPPERINESS;
    }
}
