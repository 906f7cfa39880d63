package com.calritia.client.utils;

/** Floors that keep the player sliding. */
public final class SlidingPulseUtils {
    /** The slipperiness of an ordinary block; the game calls the value friction. */
    private static final float DEFAULT_SLIPPERINESS = 0.6f;

    private SlidingPulseUtils() {
    }

    public static boolean isHighFriction(float slipperiness) {
        return slipperiness > DEFAULT_SLIPPERINESS;
    }
}
