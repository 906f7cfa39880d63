package com.calritia.client.utils;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2338;

/** Whether a raised stand cell can be climbed to from a lower level. */
public final class PlateauReachUtils {

    public enum Verdict {
        REACHABLE_FROM_BELOW,
        UNREACHABLE_FROM_BELOW
    }

    public record Result(Verdict verdict) {
    }

    private PlateauReachUtils() {
    }

    /**
     * Floods the stand cells of the levels startY to y that lie within probeAhead of the column of
     * (x, z), from every one at startY, moving to a horizontal neighbour at most one level up or
     * down. A stand cell has a block it can stand on below and no solid cell at body or head height.
     */
    public static Result analyzePlateau(
            WalkableRegionAnalyzer.Terrain terrain,
            int startY,
            int x,
            int y,
            int z,
            int probeAhead) {
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        Set<Long> seen = new HashSet<>();
        for (int cx = x - probeAhead; cx <= x + probeAhead; cx++)
            for (int cz = z - probeAhead; cz <= z + probeAhead; cz++)
                if (isStandCell(terrain, cx, startY, cz) && seen.add(new class_2338(cx, startY, cz).method_10063()))
                    queue.add(new int[]{cx, startY, cz});

        final int[][] sides = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        while (!queue.isEmpty()) {
            int[] cell = queue.poll();
            if (cell[0] == x && cell[1] == y && cell[2] == z)
                return new Result(Verdict.REACHABLE_FROM_BELOW);
            for (int[] side : sides) {
                int nx = cell[0] + side[0], nz = cell[2] + side[1];
                if (Math.abs(nx - x) > probeAhead || Math.abs(nz - z) > probeAhead)
                    continue;
                for (int ny = Math.max(startY, cell[1] - 1); ny <= Math.min(y, cell[1] + 1); ny++)
                    if (isStandCell(terrain, nx, ny, nz) && seen.add(new class_2338(nx, ny, nz).method_10063()))
                        queue.add(new int[]{nx, ny, nz});
            }
        }
        return new Result(Verdict.UNREACHABLE_FROM_BELOW);
    }

    private static boolean isStandCell(WalkableRegionAnalyzer.Terrain terrain, int x, int y, int z) {
        return terrain.canStandOn(x, y - 1, z) && !terrain.solid(x, y, z) && !terrain.solid(x, y + 1, z);
    }
}
