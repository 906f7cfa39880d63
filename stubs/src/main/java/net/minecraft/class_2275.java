// Stand-in for the game's cauldron block (not the game's code): see README.md.
package net.minecraft;

/** A cauldron. */
public class class_2275 extends class_2248 {
    public class_2275() {
        super(class_265.FULL);
    }
}
