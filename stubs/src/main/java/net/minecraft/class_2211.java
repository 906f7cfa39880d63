// Stand-in for the game's bamboo block (not the game's code): see README.md.
package net.minecraft;

/** A bamboo. */
public class class_2211 extends class_2248 {
    public class_2211() {
        super(class_265.box(0.40625, 0, 0.40625, 0.59375, 1, 0.59375));
    }
}
