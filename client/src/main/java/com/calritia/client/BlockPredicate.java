package com.calritia.client;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** The block tests that the checks share; the key that each is handed is not read. */
final class BlockPredicate {
    private BlockPredicate() {
    }

    /** Arguments: world, position, key. True when the cell can take a block. */
    static boolean testPosition(Object[] args) {
        return ((class_1922) args[0]).method_8320((class_2338) args[1]).method_45474();
    }

    /** Arguments: key, state. True for a block that is neither air nor replaceable. */
    static boolean blocksMotion(Object[] args) {
        class_2680 state = (class_2680) args[1];
        return !state.method_26215() && !state.method_45474();
    }
}
