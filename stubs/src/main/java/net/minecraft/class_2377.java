// Stand-in for the game's hopper block (not the game's code): see README.md.
package net.minecraft;

/** A hopper. */
public class class_2377 extends class_2248 {
    public class_2377() {
        super(class_265.FULL);
    }
}
