// Stand-in for the game's campfire block (not the game's code): see README.md.
package net.minecraft;

/** A campfire. */
public class class_3922 extends class_2248 {
    public class_3922() {
        super(class_265.box(0, 0, 0, 1, 0.4375, 1));
    }
}
