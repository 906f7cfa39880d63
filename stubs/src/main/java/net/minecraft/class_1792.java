// Stand-in for the game's item (not the game's code): see README.md.
package net.minecraft;

/** An item, by the block that it places. */
public class class_1792 {
    private final class_2248 block;

    public class_1792(class_2248 block) {
        this.block = block;
    }

    public class_2248 block() {
        return block;
    }
}
