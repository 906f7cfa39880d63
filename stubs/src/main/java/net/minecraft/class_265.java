// Stand-in for the game's collision shape (not the game's code): see README.md.
package net.minecraft;

/** A collision shape: one box in the cell's own coordinates (0 to 1), or nothing. */
public final class class_265 {
    public static final class_265 EMPTY = new class_265(null);
    public static final class_265 FULL = box(0, 0, 0, 1, 1, 1);

    final class_238 box;

    private class_265(class_238 box) {
        this.box = box;
    }

    public static class_265 box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(new class_238(minX, minY, minZ, maxX, maxY, maxZ));
    }

    /** A full-height wall of the given thickness along one horizontal side of the cell. */
    static class_265 side(class_2350 side, double thickness) {
        return switch (side) {
            case field_11043 -> box(0, 0, 0, 1, 1, thickness);
            case field_11035 -> box(0, 0, 1 - thickness, 1, 1, 1);
            case field_11039 -> box(0, 0, 0, thickness, 1, 1);
            default -> box(1 - thickness, 0, 0, 1, 1, 1);
        };
    }

    public boolean method_1110() {
        return box == null;
    }

    public double method_1105(class_2350.class_2351 axis) {
        return switch (axis) {
            case X -> box.field_1320;
            case field_11052 -> box.maxY;
            case Z -> box.field_1324;
        };
    }

    public class_238 method_1107() {
        if (box == null)
            throw new UnsupportedOperationException("an empty shape has no bounds");
        return box;
    }
}
