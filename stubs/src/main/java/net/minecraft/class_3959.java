// Stand-in for the game's ray cast context (not the game's code): see README.md.
package net.minecraft;

/** A ray from start to end, cast against collision shapes, passing through fluids. */
public final class class_3959 {
    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapes, class_242 fluids, Player entity) {
        this.start = start;
        this.end = end;
    }

    /** field_17558: collision shapes. */
    public enum class_3960 {
        field_17558
    }

    /** field_1348: fluids are not hit. */
    public enum class_242 {
        field_1348
    }
}
