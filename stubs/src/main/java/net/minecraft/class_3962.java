// Stand-in for the game's composter block (not the game's code): see README.md.
package net.minecraft;

/** A composter. */
public class class_3962 extends class_2248 {
    public class_3962() {
        super(class_265.FULL);
    }
}
