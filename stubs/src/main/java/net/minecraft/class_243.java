// Stand-in for the game's vector (not the game's code): see README.md.
package net.minecraft;

/** A point; field_1351 is its y. */
public final class class_243 {
    public final double x;
    public final double field_1351;
    public final double z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.field_1351 = y;
        this.z = z;
    }

    public static class_243 method_24953(class_2338 pos) {
        return new class_243(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5);
    }

    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(x + dx, field_1351 + dy, z + dz);
    }

    public double method_1025(class_243 other) {
        double dx = other.x - x, dy = other.field_1351 - field_1351, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + field_1351 + ", " + z + ")";
    }
}
