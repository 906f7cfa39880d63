// Stand-in for the game's block state (not the game's code): see README.md.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A block with the values of its properties. */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2741<?>, Object> properties;

    class_2680(class_2248 block, Map<class_2741<?>, Object> properties) {
        this.block = block;
        this.properties = properties;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public boolean method_45474() {
        return block.replaceable;
    }

    public class_265 method_26220(class_1922 view, class_2338 pos) {
        return block.shape(this);
    }

    /** A fluid block holds fluid at its level; any other block only when waterlogged. */
    public class_3610 method_26227() {
        if (block.fluid)
            return new class_3610(method_11654(class_2741.LEVEL));
        return Boolean.TRUE.equals(properties.get(class_2741.field_12508)) ? new class_3610(8) : class_3610.EMPTY;
    }

    public boolean method_28498(class_2741<?> property) {
        return properties.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2741<T> property) {
        if (!properties.containsKey(property))
            throw new IllegalArgumentException("no property " + property + " on this state");
        return (T) properties.get(property);
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** This state with one property set. */
    public <T> class_2680 with(class_2741<T> property, T value) {
        Map<class_2741<?>, Object> copy = new HashMap<>(properties);
        copy.put(property, value);
        return new class_2680(block, Map.copyOf(copy));
    }
}
