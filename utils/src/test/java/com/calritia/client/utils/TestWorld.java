package com.calritia.client.utils;

import net.minecraft.Player;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

/** A fresh world on the stand-in client, with the player at (0, 1, 0). */
final class TestWorld {
    /** A thin plate, like a carpet. */
    static final class_2248 PLATE = new class_2248(class_265.box(0, 0, 0, 1, 0.125, 1));

    final class_638 world = new class_638();

    TestWorld() {
        class_310.method_1551().field_1687 = world;
        playerAt(0, 1, 0);
    }

    static class_2338 pos(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    TestWorld playerAt(int x, int y, int z) {
        class_310.method_1551().field_1724 = new Player(new class_243(x + 0.5, y, z + 0.5));
        return this;
    }

    /** Sets every cell of the box from (x0, y0, z0) to (x1, y1, z1). */
    TestWorld fill(int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    world.set(pos(x, y, z), state);
        return this;
    }

    /** A stone floor at y = 0 from (x0, z0) to (x1, z1), to stand on at y = 1. */
    TestWorld floor(int x0, int z0, int x1, int z1) {
        return fill(x0, 0, z0, x1, 0, z1, class_2246.STONE.defaultState());
    }

    TestWorld set(int x, int y, int z, class_2680 state) {
        world.set(pos(x, y, z), state);
        return this;
    }

    TestWorld set(int x, int y, int z, class_2248 block) {
        return set(x, y, z, block.defaultState());
    }
}
