// Stand-in for the game's player (not the game's code): see README.md.
package net.minecraft;

/** The player, by its position. */
public class Player {
    private final class_243 position;

    public Player(class_243 position) {
        this.position = position;
    }

    public class_243 method_73189() {
        return position;
    }
}
