// Stand-in for the game's powder snow block (not the game's code): see README.md.
package net.minecraft;

/** A powder snow. */
public class class_5635 extends class_2248 {
    public class_5635() {
        super(class_265.EMPTY);
    }
}
