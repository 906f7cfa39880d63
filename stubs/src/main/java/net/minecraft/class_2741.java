// Stand-in for the game's block-state properties (not the game's code): see README.md.
package net.minecraft;

/** A block-state property; the constants are the properties that the code reads, and a fluid's level. */
public final class class_2741<T> {
    public static final class_2741<Boolean> field_12537 = new class_2741<>("open");
    public static final class_2741<Boolean> field_12508 = new class_2741<>("waterlogged");
    public static final class_2741<class_2760> field_12518 = new class_2741<>("half");
    public static final class_2741<class_2350> field_12525 = new class_2741<>("facing");
    /** A fluid block's level: 8 for a source, 1 to 7 for flowing fluid. */
    public static final class_2741<Integer> LEVEL = new class_2741<>("level");

    private final String name;

    private class_2741(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
