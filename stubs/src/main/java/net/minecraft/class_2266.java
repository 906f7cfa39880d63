// Stand-in for the game's cactus block (not the game's code): see README.md.
package net.minecraft;

/** A cactus. */
public class class_2266 extends class_2248 {
    public class_2266() {
        super(class_265.box(0.0625, 0, 0.0625, 0.9375, 0.9375, 0.9375));
    }
}
