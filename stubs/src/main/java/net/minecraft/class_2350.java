// Stand-in for the game's direction (not the game's code): see README.md.
package net.minecraft;

import java.util.List;

/** The six directions: north is -z, south +z, west -x, east +x. */
public enum class_2350 {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    field_11043(0, 0, -1),
    field_11035(0, 0, 1),
    field_11039(-1, 0, 0),
    field_11034(1, 0, 0);

    final int dx;
    final int dy;
    final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.X : dy != 0 ? class_2351.field_11052 : class_2351.Z;
    }

    /** field_11052 is the vertical axis. */
    public enum class_2351 {
        X,
        field_11052,
        Z
    }

    public static final class class_2353 {
        /** The four horizontal directions. */
        public static final List<class_2350> field_11062 = List.of(field_11043, field_11034, field_11035, field_11039);

        private class_2353() {
        }
    }
}
