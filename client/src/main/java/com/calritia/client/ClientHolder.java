package com.calritia.client;

import net.minecraft.class_310;

/** The game client, as WalkRouteFinder takes it. */
final class ClientHolder {
    static final class_310 client = class_310.method_1551();

    private ClientHolder() {
    }
}
