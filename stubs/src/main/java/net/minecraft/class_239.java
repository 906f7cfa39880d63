// Stand-in for the game's hit result (not the game's code): see README.md.
package net.minecraft;

/** Where a ray cast ended, and whether it hit a block there. */
public class class_239 {
    private final class_240 type;
    private final class_243 location;

    protected class_239(class_240 type, class_243 location) {
        this.type = type;
        this.location = location;
    }

    public class_240 method_17783() {
        return type;
    }

    public class_243 method_17784() {
        return location;
    }

    /** field_1332: the ray hit a block before its end. */
    public enum class_240 {
        MISS,
        field_1332
    }
}
