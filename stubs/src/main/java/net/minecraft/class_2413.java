// Stand-in for the game's magma block block (not the game's code): see README.md.
package net.minecraft;

/** A magma block. */
public class class_2413 extends class_2248 {
    public class_2413() {
        super(class_265.FULL);
    }
}
