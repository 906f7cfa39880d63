// Stand-in for the game's chest block (not the game's code): see README.md.
package net.minecraft;

/** A chest. */
public class class_2281 extends class_2248 {
    public class_2281() {
        super(class_265.box(0.0625, 0, 0.0625, 0.9375, 0.875, 0.9375));
    }
}
