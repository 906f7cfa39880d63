// Stand-in for the game client (not the game's code): see README.md.
package net.minecraft;

/** The one client: its world (field_1687) and its player (field_1724), both set by whoever hosts the code. */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public Player field_1724;

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
