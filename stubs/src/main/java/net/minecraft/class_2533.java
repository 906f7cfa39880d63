// Stand-in for the game's trapdoor block (not the game's code): see README.md.
package net.minecraft;

import java.util.Map;

/** A trapdoor: a thin plate in its half of the cell while closed, a thin wall on its facing side when open. */
public class class_2533 extends class_2248 {
    public class_2533() {
        super(class_265.EMPTY, 0.6f, false, false, Map.of(class_2741.field_12537, false,
                class_2741.field_12518, class_2760.BOTTOM, class_2741.field_12525, class_2350.field_11043));
    }

    @Override
    protected class_265 shape(class_2680 state) {
        if (state.method_11654(class_2741.field_12537))
            return class_265.side(state.method_11654(class_2741.field_12525), 0.1875);
        return state.method_11654(class_2741.field_12518) == class_2760.field_12617
                ? class_265.box(0, 0.8125, 0, 1, 1, 1)
                : class_265.box(0, 0, 0, 1, 0.1875, 1);
    }
}
