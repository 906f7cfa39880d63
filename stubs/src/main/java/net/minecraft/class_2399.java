// Stand-in for one of the game's climbable blocks (not the game's code): see README.md.
package net.minecraft;

/** A climbable block that is no floor, a thin wall on its north side. */
public class class_2399 extends class_2248 {
    public class_2399() {
        super(class_265.side(class_2350.field_11043, 0.1875));
    }
}
