/*
 * Checks WalkRouteFinder's reachability queries and its three terrain views against small
 * hand-built TestWorld layouts. The TestWorld constructor puts its world on the client singleton,
 * and the calls that take no world argument read that world. Each test edits the same world
 * through w between assertions, so the order of the asserts matters.
 */
package com.calritia.client.utils;

import static com.calritia.client.utils.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2266;
import net.minecraft.class_2323;
import net.minecraft.class_2354;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

class RegionTest {
    /**
     * One stone state is shared by the walls, the plateau and the flagged cell at (0, 2, 0).
     */
    private static final class_2680 STONE = class_2246.STONE.defaultState();

    @Test
    void isDisconnectedFromTellsAWalledOffGoalAndGivesUpAtTheNodeCap() {
        // The floor spans x 0 to 9 and z 0 to 4. The two-high wall at x 4 covers only z 0 to 3, so
        // z 4 is the one gap and the goal stays connected.
        TestWorld w = new TestWorld().floor(0, 0, 9, 4).fill(4, 1, 0, 4, 2, 3, STONE);
        assertFalse(WalkRouteFinder.isDisconnectedFrom(pos(0, 1, 0), pos(8, 1, 0), 10_000));

        // Closing z 4 seals the wall across the whole width of the floor.
        w.fill(4, 1, 4, 4, 2, 4, STONE);
        assertTrue(WalkRouteFinder.isDisconnectedFrom(pos(0, 1, 0), pos(8, 1, 0), 10_000));
        // With a cap of 3 nodes, the search stops before it can prove the two sides are separate,
        // and the answer is false.
        assertFalse(WalkRouteFinder.isDisconnectedFrom(pos(0, 1, 0), pos(8, 1, 0), 3), "the cap counts as connected");
        // (8, 5, 0) has nothing under it, so it cannot be stood on. It is reported as disconnected
        // whatever the walls are.
        assertTrue(WalkRouteFinder.isDisconnectedFrom(pos(0, 1, 0), pos(8, 5, 0), 10_000), "goal not standable");
        // A start equal to the goal counts as connected.
        assertFalse(WalkRouteFinder.isDisconnectedFrom(pos(8, 1, 0), pos(8, 1, 0), 10_000));
    }

    @Test
    void isUnreachableFromBelowLooksForStepsWithinTheProbe() {
        // A plateau two high at x 6 to 8, to stand on at y 3.
        TestWorld w = new TestWorld().floor(0, 0, 9, 4).fill(6, 1, 0, 8, 2, 4, STONE);
        // The plateau top at y 3 is two above the start level y 1. With nothing to step onto
        // within radius 4, it is unreachable.
        assertTrue(WalkRouteFinder.isUnreachableFromBelow(pos(0, 1, 0), pos(7, 3, 2), 4));
        // A target at y 2 is only one above y 1, so it is not reported as unreachable.
        assertFalse(WalkRouteFinder.isUnreachableFromBelow(pos(0, 1, 0), pos(7, 2, 2), 4), "less than two above");

        // One stone at (5, 1, 4) beside the plateau gives a one-block step up.
        w.set(5, 1, 4, class_2246.STONE);
        assertFalse(WalkRouteFinder.isUnreachableFromBelow(pos(0, 1, 0), pos(7, 3, 2), 4));
        // The step is 2 away in x and 2 away in z from (7, 3, 2), which is outside a probe of 1.
        assertTrue(WalkRouteFinder.isUnreachableFromBelow(pos(0, 1, 0), pos(7, 3, 2), 1), "step outside the probe");
    }

    @Test
    void theTerrainViewsAnswerForTheirCells() {
        // Each x along the row at y 0 gets a different block. There is also a plate raised to y 1
        // at x 7, and a stone with field_12508 set at (0, 2, 0).
        TestWorld w = new TestWorld().floor(0, 0, 9, 0)
                .set(1, 0, 0, class_2246.field_10164)
                .set(2, 0, 0, new class_2323())
                .set(3, 0, 0, new class_2266())
                .set(4, 0, 0, new class_2354())
                .set(5, 0, 0, class_2246.HOPPER)
                .set(6, 0, 0, TestWorld.PLATE)
                .set(7, 1, 0, TestWorld.PLATE)
                .set(8, 0, 0, class_2246.SLAB)
                .set(9, 0, 0, class_2246.field_21211)
                .set(0, 2, 0, STONE.with(class_2741.field_12508, true));
        WalkableRegionAnalyzer.Terrain base = WalkRouteFinder.createTerrainView(w.world);
        assertTrue(base.solid(0, 0, 0) && base.solid(1, 0, 0) && !base.solid(0, 1, 0));
        // Entry x is the expected canStandOn at (x, level[x], 0). level moves x 7 up to y 1, where
        // the plate sits on the floor.
        boolean[] standable = {true, false, false, false, false, true, false, true, true, true};
        int[] level = {0, 0, 0, 0, 0, 0, 0, 1, 0, 0};
        for (int x = 0; x < standable.length; x++)
            assertTrue(standable[x] == base.canStandOn(x, level[x], 0), "x " + x);
        assertTrue(base.canStandOn(0, 2, 0), "fluid with collision");
        // The base view answers false to both queries, even on the plate and on the field_21211
        // cell.
        assertFalse(base.isThinCollision(7, 1, 0) || base.isHoneyBlock(9, 0, 0), "defaults");

        // The partial view wraps base and refines it. The slab is no longer standable, the plate
        // reports thin collision, and x 9 reports honey.
        WalkableRegionAnalyzer.Terrain partial = WalkRouteFinder.createPartialHeightTerrain(w.world, base);
        assertFalse(partial.canStandOn(8, 0, 0));
        assertTrue(partial.canStandOn(0, 0, 0) && partial.solid(1, 0, 0));
        assertTrue(partial.isThinCollision(7, 1, 0) && !partial.isThinCollision(0, 0, 0) && !partial.isThinCollision(0, 1, 0));
        assertTrue(partial.isHoneyBlock(9, 0, 0) && !partial.isHoneyBlock(0, 0, 0));

        // With the reference at (5, 5, 5), the flagged cell at (0, 2, 0) is dropped as ground.
        // With the reference at (0, 3, 0), the cell just above it, it is kept.
        WalkableRegionAnalyzer.Terrain dry = WalkRouteFinder.createFluidFilteredTerrain(w.world, partial, pos(5, 5, 5));
        assertFalse(dry.canStandOn(0, 2, 0));
        assertTrue(WalkRouteFinder.createFluidFilteredTerrain(w.world, partial, pos(0, 3, 0)).canStandOn(0, 2, 0));
        assertTrue(dry.canStandOn(0, 0, 0) && dry.solid(0, 0, 0) && dry.isThinCollision(7, 1, 0));
        // Through the fluid filter, the honey query comes back false even though the partial view
        // answers true.
        assertFalse(dry.isHoneyBlock(9, 0, 0));
    }
}
