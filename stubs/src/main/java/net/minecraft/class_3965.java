// Stand-in for the game's block hit result (not the game's code): see README.md.
package net.minecraft;

/** The result of a ray cast against blocks. */
public class class_3965 extends class_239 {
    public class_3965(class_240 type, class_243 location) {
        super(type, location);
    }
}
