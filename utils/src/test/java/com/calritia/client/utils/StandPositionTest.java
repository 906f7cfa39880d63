/*
 * Tests how WalkRouteFinder chooses a cell to stand on near a target, and its per-cell
 * getStandRejectReason and isStandable checks. The finders take a target, a reach, an optional set
 * of planned position keys and an optional line-of-sight predicate. A StandStats, when given,
 * files each scanned cell under exactly one outcome. The player position that TestWorld sets is
 * also an input: moving or clearing it changes the results.
 */
package com.calritia.client.utils;

import static com.calritia.client.utils.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2399;
import net.minecraft.class_2741;
import net.minecraft.class_310;

class StandPositionTest {
    /**
     * The target sits at the middle of a floor running from 0 to 8 in x and z.
     */
    private static final class_2338 TARGET = pos(4, 1, 4);

    @Test
    void findStandPositionTalliesEachRejectionAndPicksTheBestScore() {
        new TestWorld().floor(0, 0, 8, 8);
        WalkRouteFinder.StandStats stats = new WalkRouteFinder.StandStats();

        // The planned key blocks (4, 1, 3), so the pick falls to (3, 1, 3).
        class_2338 stand = WalkRouteFinder.findStandPosition(TARGET, 3.0, Set.of(pos(4, 1, 3).method_10063()), null, stats);
        assertEquals(pos(3, 1, 3), stand);
        assertEquals(stand, stats.selected);
        // With reach 3, the scan counts 7 * 7 * 5 - 2 = 243 cells.
        assertEquals(7 * 7 * 5 - 2, stats.scanned);
        assertEquals(1, stats.rejectedPlanned);
        assertTrue(stats.rejectedUnstandable > 0 && stats.rejectedOutOfReach > 0 && stats.accepted > 0);
        // Every scanned cell falls into exactly one bucket.
        assertEquals(stats.scanned, stats.rejectedPlanned + stats.rejectedUnstandable + stats.rejectedOutOfReach
                + stats.rejectedNoLos + stats.accepted);
        // getBlockPos gives the same pick for the same target and reach.
        assertEquals(pos(3, 1, 3), WalkRouteFinder.getBlockPos(TARGET, 3.0));

        WalkRouteFinder.StandStats blind = new WalkRouteFinder.StandStats();
        // With no planned set and a predicate that is always false, every cell that passes the
        // other checks fails line of sight. That is stats.accepted plus the one cell that was
        // counted as planned before.
        assertNull(WalkRouteFinder.findStandPosition(TARGET, 3.0, null, p -> false, blind));
        assertEquals(stats.accepted + 1, blind.rejectedNoLos);
        assertNull(blind.selected);
    }

    @Test
    void aWallBetweenStandAndTargetBlocksTheRayCast() {
        // The wall at x 3, y 1 to 3, crosses the whole floor between the player side and the
        // target at x 5.
        new TestWorld().floor(0, 0, 8, 8).fill(3, 1, 0, 3, 3, 8, class_2246.STONE.defaultState());
        class_2338 target = pos(5, 1, 4);
        WalkRouteFinder.StandStats stats = new WalkRouteFinder.StandStats();

        // With a null predicate a line-of-sight check still runs, because cells behind the wall
        // are rejected by it.
        class_2338 stand = WalkRouteFinder.findStandPosition(target, 4.5, null, null, stats);
        assertTrue(stats.rejectedNoLos > 0);
        assertTrue(stand.method_10263() > 3, "on the target's side of the wall");
    }

    @Test
    void rankedStandPositionsKeepScoreOrderAndTheLimit() {
        new TestWorld().floor(0, 0, 8, 8);

        // The first three cells are returned in score order. A limit of 0 gives an empty list.
        assertEquals(List.of(pos(3, 1, 3), pos(2, 1, 4), pos(4, 1, 2)), WalkRouteFinder.findSortedStandPositions(
                TARGET, 3.0, null, null, 3, WalkRouteFinder.STAND_Y_OFFSETS_NARROW));
        assertTrue(WalkRouteFinder.findSortedStandPositions(
                TARGET, 3.0, null, null, 0, WalkRouteFinder.STAND_Y_OFFSETS_NARROW).isEmpty());

        // The same layout is moved out to x 40_000 with the player, and the pick moves by the same
        // offset.
        new TestWorld().floor(40_000, 0, 40_008, 8).playerAt(40_000, 1, 0);
        assertEquals(pos(40_003, 1, 3), WalkRouteFinder.findSortedStandPositions(
                pos(40_004, 1, 4), 3.0, null, null, 1, WalkRouteFinder.STAND_Y_OFFSETS_NARROW).get(0), "far from the origin");
    }

    @Test
    void findStandPositionsFillsWhatIsLeftFromTheSecondTable() {
        // The stone at (4, 1, 3) gives a raised spot to stand on at y 2.
        new TestWorld().floor(0, 0, 8, 8).set(4, 1, 3, class_2246.STONE);
        class_2338 high = pos(4, 4, 4);

        // The first pick is the cell on top of the stone. The other two, at floor level y 1, come
        // from the second offset table.
        List<class_2338> stands = WalkRouteFinder.findStandPositions(high, 4.5, null, null, 3);
        assertEquals(3, stands.size());
        assertEquals(pos(4, 2, 3), stands.get(0));
        assertEquals(1, stands.get(1).method_10264());
        assertEquals(1, stands.get(2).method_10264());
        assertEquals(pos(4, 2, 3), WalkRouteFinder.findStandPosition(high, 4.5, null, null, null));
    }

    @Test
    void findNearestStandPositionNeverOffersTheCellAboveTheTarget() {
        // The only block is at the target cell itself. The nearest finder refuses the cell above
        // it, while findStandPosition returns (4, 2, 4).
        TestWorld w = new TestWorld().set(4, 1, 4, class_2246.STONE);
        assertNull(WalkRouteFinder.findNearestStandPosition(TARGET, 4.5, null));
        assertEquals(pos(4, 2, 4), WalkRouteFinder.findStandPosition(TARGET, 4.5, null, null, null));

        w.floor(0, 0, 8, 8);
        class_2338 nearest = WalkRouteFinder.findNearestStandPosition(TARGET, 4.5, null);
        assertEquals(pos(3, 1, 3), nearest);
        // A predicate that is always false leaves nothing to offer.
        assertNull(WalkRouteFinder.findNearestStandPosition(TARGET, 4.5, p -> false));

        // With no player, the nearest finder gives null.
        class_310.method_1551().field_1724 = null;
        assertNull(WalkRouteFinder.findNearestStandPosition(TARGET, 4.5, null));
    }

    @Test
    void standRejectReasonNamesTheFirstFailingCheck() {
        // Each x changes one cell around the stand cell (x, 1, 0): the floor at y 0, the body at y
        // 1 or the head at y 2.
        TestWorld w = new TestWorld().floor(0, 0, 20, 0);
        w.set(1, 0, 0, class_2246.field_10164)
                .set(2, 1, 0, class_2246.field_10036)
                .set(3, 2, 0, class_2246.field_10343)
                .set(4, 0, 0, new class_2354())
                .set(5, 1, 0, class_2246.HOPPER)
                .set(6, 0, 0, class_2246.SLAB)
                .set(7, 0, 0, class_2246.AIR)
                .set(8, 0, 0, new class_2211())
                .set(9, 0, 0, new class_2323())
                .set(10, 0, 0, new class_2399())
                .set(11, 0, 0, class_2246.field_10379.defaultState().with(class_2741.field_12525, class_2350.field_11043))
                .set(12, 1, 0, class_2246.SLAB)
                .set(13, 2, 0, class_2246.SLAB)
                .set(14, 0, 0, class_2246.HOPPER)
                .set(15, 0, 0, class_2246.field_10379);
        // expected[x] is the reason for (x, 1, 0), and null means standable. The same block can
        // give different reasons by height: a hopper at y 1 is hopper_trap, but at y 0 it is fine.
        // field_10379 is standable in its default state but has no floor with field_12525 set.
        String[] expected = {null, "hazard", "hazard", "hazard", "hopper_trap", "hopper_trap", "no_floor", "no_floor",
                "no_floor", "no_floor", "no_floor", "no_floor", "bad_collision", "bad_headroom", null, null};
        for (int x = 0; x < expected.length; x++) {
            assertEquals(expected[x], WalkRouteFinder.getStandRejectReason(w.world, pos(x, 1, 0)), "x " + x);
            assertEquals(expected[x] == null, WalkRouteFinder.isStandable(w.world, pos(x, 1, 0)));
        }
        // A null world gives "no_world" and is never standable.
        assertEquals("no_world", WalkRouteFinder.getStandRejectReason(null, pos(0, 1, 0)));
        assertFalse(WalkRouteFinder.isStandable(null, pos(0, 1, 0)));
    }
}
