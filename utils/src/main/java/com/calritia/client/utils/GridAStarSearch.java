package com.calritia.client.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.function.LongFunction;
import java.util.function.LongToDoubleFunction;
import java.util.function.ToDoubleBiFunction;

/**
 * The weighted A* of WalkRouteFinder.findPathWithBudget over packed keys, ending at whichever goal
 * key is polled first.
 */
public final class GridAStarSearch {

    /**
     * path runs from start to goal and is empty after a failure. footprint is null after a success;
     * after a failure it holds the closed keys, then the keys of every open entry.
     */
    public record Result(
            List<Long> path,
            int expanded,
            boolean isPath,
            boolean budgetExhausted,
            int openRemaining,
            long[] footprint) {
    }

    private GridAStarSearch() {
    }

    /**
     * The budget counts polls, stale entries included, so an exhausted search has expanded budget
     * polls and leaves its open set non-empty. Closed keys are never reopened.
     */
    public static Result searchPath(
            long startKey,
            Set<Long> goalKeys,
            int budget,
            double weight,
            LongFunction<long[]> neighbours,
            ToDoubleBiFunction<Long, Long> cost,
            LongToDoubleFunction heuristic) {
        Map<Long, Long> cameFrom = new HashMap<>();
        Map<Long, Double> gScore = new HashMap<>();
        Set<Long> closed = new HashSet<>();
        // Each entry holds the key and the f-score's double bits, as in findPathWithBudget.
        PriorityQueue<long[]> openSet = new PriorityQueue<>(
                Comparator.comparingDouble((long[] e) -> Double.longBitsToDouble(e[1])));
        gScore.put(startKey, 0.0);
        openSet.add(new long[]{startKey, Double.doubleToLongBits(heuristic.applyAsDouble(startKey) * weight)});

        int expanded = 0;
        while (!openSet.isEmpty() && expanded++ < budget) {
            long currentKey = openSet.poll()[0];
            if (goalKeys.contains(currentKey)) {
                List<Long> path = new ArrayList<>();
                for (Long k = currentKey; k != null; k = cameFrom.get(k))
                    path.add(k);
                Collections.reverse(path);
                return new Result(path, expanded, true, false, openSet.size(), null);
            }
            if (!closed.add(currentKey))
                continue;
            double currentCost = gScore.get(currentKey);
            for (long neighborKey : neighbours.apply(currentKey)) {
                if (closed.contains(neighborKey))
                    continue;
                double tentative = currentCost + cost.applyAsDouble(currentKey, neighborKey);
                if (tentative >= gScore.getOrDefault(neighborKey, Double.MAX_VALUE))
                    continue;
                cameFrom.put(neighborKey, currentKey);
                gScore.put(neighborKey, tentative);
                openSet.add(new long[]{neighborKey,
                        Double.doubleToLongBits(tentative + heuristic.applyAsDouble(neighborKey) * weight)});
            }
        }

        long[] footprint = new long[closed.size() + openSet.size()];
        int i = 0;
        for (long key : closed)
            footprint[i++] = key;
        for (long[] entry : openSet)
            footprint[i++] = entry[0];
        return new Result(List.of(), Math.min(expanded, budget), false, !openSet.isEmpty(), openSet.size(), footprint);
    }
}
