// Stand-in for the game's block view (not the game's code): see README.md.
package net.minecraft;

/** What a world answers about its cells. */
public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);
}
