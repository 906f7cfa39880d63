package com.calritia.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongUnaryOperator;

/** Values kept under packed positions. */
public final class LongKeyMap {
    final Map<Long, Long> values = new HashMap<>();

    /**
     * Arguments: packed position, operator, key. Passes the value under the position through the
     * operator; false when there is none.
     */
    boolean remapKey(Object[] args) {
        long packedPos = (long) args[0];
        Long value = values.get(packedPos);
        if (value == null)
            return false;
        values.put(packedPos, ((LongUnaryOperator) args[1]).applyAsLong(value));
        return true;
    }
}
