// Stand-in for the game's block half (not the game's code): see README.md.
package net.minecraft;

/** Which half of the cell a block sits in; field_12617 is the top. */
public enum class_2760 {
    field_12617,
    BOTTOM
}
