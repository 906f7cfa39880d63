package com.calritia.client.utils;

/** Views of the world as cells to stand on. */
public final class WalkableRegionAnalyzer {

    /** Cells by their coordinates; the two flags that not every view knows answer false. */
    public interface Terrain {
        boolean solid(int x, int y, int z);

        boolean canStandOn(int x, int y, int z);

        default boolean isThinCollision(int x, int y, int z) {
            return false;
        }

        default boolean isHoneyBlock(int x, int y, int z) {
            return false;
        }
    }

    private WalkableRegionAnalyzer() {
    }
}
