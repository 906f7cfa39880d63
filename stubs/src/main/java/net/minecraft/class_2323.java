// Stand-in for the game's door block (not the game's code): see README.md.
package net.minecraft;

import java.util.Map;

/** A door: a thin wall on its facing side, turned a quarter clockwise when open. */
public class class_2323 extends class_2248 {
    public class_2323() {
        super(class_265.EMPTY, 0.6f, false, false,
                Map.of(class_2741.field_12537, false, class_2741.field_12525, class_2350.field_11043));
    }

    @Override
    protected class_265 shape(class_2680 state) {
        class_2350 facing = state.method_11654(class_2741.field_12525);
        if (state.method_11654(class_2741.field_12537))
            facing = switch (facing) {
                case field_11043 -> class_2350.field_11034;
                case field_11034 -> class_2350.field_11035;
                case field_11035 -> class_2350.field_11039;
                default -> class_2350.field_11043;
            };
        return class_265.side(facing, 0.1875);
    }
}
