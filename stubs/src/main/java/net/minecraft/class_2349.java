// Stand-in for the game's fence gate block (not the game's code): see README.md.
package net.minecraft;

import java.util.Map;

/** A fence gate: a bar across the cell, at right angles to its facing, while closed; nothing when open. */
public class class_2349 extends class_2248 {
    public class_2349() {
        super(class_265.EMPTY, 0.6f, false, false,
                Map.of(class_2741.field_12537, false, class_2741.field_12525, class_2350.field_11043));
    }

    @Override
    protected class_265 shape(class_2680 state) {
        if (state.method_11654(class_2741.field_12537))
            return class_265.EMPTY;
        return state.method_11654(class_2741.field_12525).method_10166() == class_2350.class_2351.Z
                ? class_265.box(0, 0, 0.375, 1, 1, 0.625)
                : class_265.box(0.375, 0, 0, 0.625, 1, 1);
    }
}
