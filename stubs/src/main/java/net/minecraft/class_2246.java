// Stand-in for the game's block registry (not the game's code): see README.md.
package net.minecraft;

import java.util.Map;

/** The blocks that the code names, and the plain ones that worlds are built from. */
public final class class_2246 {
    public static final class_2248 AIR = new class_2248(class_265.EMPTY, 0.6f, true, false, Map.of());
    public static final class_2248 STONE = new class_2248(class_265.FULL);
    public static final class_2248 SLAB = new class_2248(class_265.box(0, 0, 0, 1, 0.5, 1));
    public static final class_2248 ICE = new class_2248(class_265.FULL, 0.98f, false, false, Map.of());
    public static final class_2248 HOPPER = new class_2377();
    /** Water. */
    public static final class_2248 field_10382 =
            new class_2248(class_265.EMPTY, 0.6f, true, true, Map.of(class_2741.LEVEL, 8));
    /** Lava. */
    public static final class_2248 field_10164 =
            new class_2248(class_265.EMPTY, 0.6f, true, true, Map.of(class_2741.LEVEL, 8));
    /** Fire. */
    public static final class_2248 field_10036 = new class_2248(class_265.EMPTY, 0.6f, true, false, Map.of());
    /** Soul fire. */
    public static final class_2248 field_22089 = new class_2248(class_265.EMPTY, 0.6f, true, false, Map.of());
    /** A hazard with no collision. */
    public static final class_2248 field_10606 = new class_2248(class_265.EMPTY);
    /** Cobweb. */
    public static final class_2248 field_10343 = new class_2248(class_265.EMPTY);
    /** Honey block. */
    public static final class_2248 field_21211 = new class_2248(class_265.box(0.0625, 0, 0.0625, 0.9375, 0.9375, 0.9375));
    /** A full block that faces a direction, up by default. */
    public static final class_2248 field_10379 =
            new class_2248(class_265.FULL, 0.6f, false, false, Map.of(class_2741.field_12525, class_2350.UP));

    private class_2246() {
    }
}
