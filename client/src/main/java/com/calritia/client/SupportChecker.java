package com.calritia.client;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_638;

/** Whether a cell has a neighbour to place a block against. */
public final class SupportChecker {
    /** Arguments: x, y, key, z. True when a neighbouring cell of the client world has collision. */
    boolean check(Object[] args) {
        class_638 world = ClientHolder.client.field_1687;
        class_2338 pos = new class_2338((int) args[0], (int) args[1], (int) args[3]);
        for (class_2350 side : class_2350.values()) {
            class_2338 neighbour = pos.method_10093(side);
            if (!world.method_8320(neighbour).method_26220(world, neighbour).method_1110())
                return true;
        }
        return false;
    }
}
