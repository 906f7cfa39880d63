// Stand-in for the game's client world (not the game's code): see README.md.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A world held in memory: every cell not set is air. */
public class class_638 implements class_1922 {
    private final Map<Long, class_2680> states = new HashMap<>();

    public void set(class_2338 pos, class_2680 state) {
        states.put(pos.method_10063(), state);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos.method_10063(), class_2246.AIR.defaultState());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** Walks the cells along the ray in order and stops at the first collision box that it enters. */
    public class_3965 method_17742(class_3959 context) {
        double[] from = {context.start.x, context.start.field_1351, context.start.z};
        double[] delta = {context.end.x - from[0], context.end.field_1351 - from[1], context.end.z - from[2]};
        int[] cell = new int[3];
        double[] next = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            double toEdge = delta[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i];
            next[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : toEdge / Math.abs(delta[i]);
        }
        while (true) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            class_265 shape = method_8320(pos).method_26220(this, pos);
            double t = shape.method_1110() ? Double.POSITIVE_INFINITY : entry(shape.box, cell, from, delta);
            if (t <= 1)
                return new class_3965(class_239.class_240.field_1332,
                        context.start.method_1031(delta[0] * t, delta[1] * t, delta[2] * t));
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1)
                return new class_3965(class_239.class_240.MISS, context.end);
            cell[axis] += delta[axis] > 0 ? 1 : -1;
            next[axis] += 1 / Math.abs(delta[axis]);
        }
    }

    /** The fraction of the ray at which it enters the box placed in the cell, or infinity if it misses. */
    private static double entry(class_238 box, int[] cell, double[] from, double[] delta) {
        double[] lo = {cell[0] + box.field_1323, cell[1] + box.minY, cell[2] + box.field_1321};
        double[] hi = {cell[0] + box.field_1320, cell[1] + box.maxY, cell[2] + box.field_1324};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (from[i] < lo[i] || from[i] > hi[i])
                    return Double.POSITIVE_INFINITY;
                continue;
            }
            double a = (lo[i] - from[i]) / delta[i], b = (hi[i] - from[i]) / delta[i];
            enter = Math.max(enter, Math.min(a, b));
            leave = Math.min(leave, Math.max(a, b));
        }
        return enter <= leave ? enter : Double.POSITIVE_INFINITY;
    }
}
