package com.calritia.client.utils;

import java.util.function.LongPredicate;

import net.minecraft.class_2338;

/** The room that a straight two-cell jump needs. */
public final class TakeoffCorridorCheck {

    public record Proof(boolean corridorClear, boolean takeoffClear) {
    }

    private TakeoffCorridorCheck() {
    }

    /**
     * The corridor is the middle cell at body and head height. Takeoff needs the start standable and
     * the cell above the head passable.
     */
    public static Proof checkTakeoffAndCorridor(
            long fromKey,
            long toKey,
            LongPredicate passable,
            LongPredicate standable) {
        class_2338 from = class_2338.method_10092(fromKey);
        class_2338 to = class_2338.method_10092(toKey);
        class_2338 mid = from.method_10069(
                (to.method_10263() - from.method_10263()) / 2, 0, (to.method_10260() - from.method_10260()) / 2);
        boolean corridorClear = passable.test(mid.method_10063()) && passable.test(mid.method_10084().method_10063());
        boolean takeoffClear = standable.test(fromKey) && passable.test(from.method_10086(2).method_10063());
        return new Proof(corridorClear, takeoffClear);
    }
}
