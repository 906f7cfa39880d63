// Stand-in for the protected build's constant pool (not that runtime's code): see README.md.
package com.calritia.client;

import java.lang.invoke.MethodHandles;

/** The bootstraps that the call sites look up; the pool behind them is not part of this project. */
public final class Constants {
    private Constants() {
    }

    public static long cl(MethodHandles.Lookup lookup, String name, Class<?> type, int id) {
        throw missing();
    }

    public static String cs(MethodHandles.Lookup lookup, String name, Class<?> type, int id) {
        throw missing();
    }

    private static BootstrapMethodError missing() {
        return new BootstrapMethodError("the protected build's constant pool is not part of this project");
    }
}
