// Stand-in for the game's block (not the game's code): see README.md.
package net.minecraft;

import java.util.Map;

/** A kind of block: its collision shape, slipperiness and default state. */
public class class_2248 {
    private final class_265 shape;
    private final float slipperiness;
    final boolean replaceable;
    final boolean fluid;
    private final class_2680 defaultState;

    /** A block that is neither replaceable nor fluid, with the default slipperiness of 0.6. */
    public class_2248(class_265 shape) {
        this(shape, 0.6f, false, false, Map.of());
    }

    public class_2248(class_265 shape, float slipperiness, boolean replaceable, boolean fluid,
                      Map<class_2741<?>, Object> properties) {
        this.shape = shape;
        this.slipperiness = slipperiness;
        this.replaceable = replaceable;
        this.fluid = fluid;
        this.defaultState = new class_2680(this, properties);
    }

    public float method_9499() {
        return slipperiness;
    }

    public class_2680 defaultState() {
        return defaultState;
    }

    /** The collision shape of a state; blocks whose shape follows their properties override it. */
    protected class_265 shape(class_2680 state) {
        return shape;
    }
}
