// Stand-in for the game's block position (not the game's code): see README.md.
package net.minecraft;

/** A block position; packs into a long as 26 bits of x, 26 of z and 12 of y. */
public class class_2338 {
    int x;
    int y;
    int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), method_10071(packed), (int) (packed << 26 >> 38));
    }

    public static int method_10071(long packed) {
        return (int) (packed << 52 >> 52);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    public class_2338 method_10087(int n) {
        return method_10069(0, -n, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.dx, direction.dy, direction.dz);
    }

    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    /**
     * This stub hashes the packed long, where the game's block position hashes (y + 31·z)·31 + x;
     * equal positions still hash alike.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(method_10063());
    }

    /**
     * This stub prints (x, y, z), unlike the game's block position, which prints its fields by
     * name.
     */
    @Override
    public String toString() {
        return "(" + method_23854() + ")";
    }

    /** A position that can be moved in place. */
    public static final class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
