// Stand-in for the game's berry bush block (not the game's code): see README.md.
package net.minecraft;

/** A berry bush. */
public class class_3830 extends class_2248 {
    public class_3830() {
        super(class_265.EMPTY);
    }
}
