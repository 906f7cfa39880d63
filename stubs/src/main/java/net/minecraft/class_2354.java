// Stand-in for the game's fence block (not the game's code): see README.md.
package net.minecraft;

/** A fence. */
public class class_2354 extends class_2248 {
    public class_2354() {
        super(class_265.box(0.375, 0, 0.375, 0.625, 1, 0.625));
    }
}
