// Stand-in for the game's fluid state (not the game's code): see README.md.
package net.minecraft;

/** The fluid in a cell by its level: 0 none, 8 a source, 1 to 7 flowing. */
public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610(0);

    private final int level;

    public class_3610(int level) {
        this.level = level;
    }

    public boolean method_15769() {
        return level == 0;
    }

    public boolean method_15771() {
        return level == 8;
    }

    public int method_15761() {
        return level;
    }
}
