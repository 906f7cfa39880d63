// Stand-in for the game's wall block (not the game's code): see README.md.
package net.minecraft;

/** A wall. */
public class class_2544 extends class_2248 {
    public class_2544() {
        super(class_265.box(0.25, 0, 0.25, 0.75, 1, 0.75));
    }
}
