/*
 * Tests how WalkRouteFinder checks a route move by move against the world through preflightRoute,
 * classifyStep and getGapSupport. A preflight reports whether the route is executable, the failing
 * index (-1 on success), a MoveRules.Result, and the RouteSteps it built. getGapSupport takes a
 * classified step and either certifies its landing or names the first reason the landing fails.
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

import com.calritia.client.utils.MoveRules.Result;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

class RoutePreflightTest {
    /**
     * Every call here passes the NONE hint.
     */
    private static final MoveRules.Hint NONE = MoveRules.Hint.NONE;

    @Test
    void aRouteFromTheSearchIsExecutable() {
        TestWorld w = new TestWorld().floor(0, 0, 6, 3);
        List<class_2338> path = WalkRouteFinder.findPath(pos(0, 1, 0), pos(6, 1, 3));

        WalkRouteFinder.RoutePreflight preflight = WalkRouteFinder.preflightRoute(w.world, path, Set.of(), Set.of(), NONE);
        assertTrue(preflight.executable());
        assertEquals(-1, preflight.failedIndex());
        assertEquals(Result.OK, preflight.failure());
        // There is one step for each pair of neighbouring cells, so a route of n cells gives n - 1
        // steps.
        assertEquals(path.size() - 1, preflight.steps().size());
        assertEquals(MoveRules.Primitive.WALK, preflight.steps().get(0).primitive());
    }

    @Test
    void aRouteThroughAWallFailsAtTheWall() {
        TestWorld w = new TestWorld().floor(0, 0, 4, 0).fill(2, 1, 0, 2, 2, 0, class_2246.STONE.defaultState());
        List<class_2338> path = List.of(pos(0, 1, 0), pos(1, 1, 0), pos(2, 1, 0), pos(3, 1, 0));

        WalkRouteFinder.RoutePreflight preflight = WalkRouteFinder.preflightRoute(w.world, path, Set.of(), Set.of(), NONE);
        assertFalse(preflight.executable());
        // Index 2 is the wall cell that the second move enters. steps holds the first move and the
        // failing one, so it has 2 entries.
        assertEquals(2, preflight.failedIndex());
        assertEquals(Result.TARGET_NOT_STANDABLE, preflight.failure());
        assertEquals(2, preflight.steps().size());
    }

    @Test
    void aMissingPathOrADeltaThatIsNoMoveIsUnsupported() {
        TestWorld w = new TestWorld().floor(0, 0, 4, 0);

        // Arrays.asList is used because List.of rejects a null element. Both a null route and an
        // empty route fail at index 0.
        for (List<class_2338> path : java.util.Arrays.asList(null, List.<class_2338>of())) {
            WalkRouteFinder.RoutePreflight preflight = WalkRouteFinder.preflightRoute(w.world, path, Set.of(), Set.of(), NONE);
            assertFalse(preflight.executable());
            assertEquals(0, preflight.failedIndex());
            assertEquals(Result.UNSUPPORTED_GEOMETRY, preflight.failure());
        }
        // A jump from x 0 to x 3 is no single move. Its step is still recorded, but with a null
        // primitive.
        WalkRouteFinder.RoutePreflight skip = WalkRouteFinder.preflightRoute(
                w.world, List.of(pos(0, 1, 0), pos(3, 1, 0)), Set.of(), Set.of(), NONE);
        assertEquals(Result.UNSUPPORTED_GEOMETRY, skip.failure());
        assertNull(skip.steps().get(0).primitive());
    }

    @Test
    void plannedAndReservedKeysRejectAStepThatTheSearchTakes() {
        TestWorld w = new TestWorld().floor(0, 0, 2, 0);
        List<class_2338> path = WalkRouteFinder.findPath(pos(0, 1, 0), pos(1, 1, 0));
        assertEquals(List.of(pos(0, 1, 0), pos(1, 1, 0)), path);

        // A key in the fourth set, the target cell's own key from method_10063, gives
        // GROUND_LOCKED.
        assertEquals(Result.GROUND_LOCKED, WalkRouteFinder.preflightRoute(
                w.world, path, Set.of(), Set.of(pos(1, 1, 0).method_10063()), NONE).failure());
        // A key in the third set, the floor cell under the target, gives PLANNED_GROUND instead.
        assertEquals(Result.PLANNED_GROUND, WalkRouteFinder.preflightRoute(
                w.world, path, Set.of(pos(1, 0, 0).method_10063()), Set.of(), NONE).failure());
    }

    /** A floor from x 0 to 4 with a pit at x 1, jumped from (0, 1, 0) to (2, 1, 0). */
    private static TestWorld gap() {
        // Stone at y -1 gives the pit at x 1 a bottom one block below the floor.
        return new TestWorld().floor(0, 0, 4, 0)
                .set(1, 0, 0, class_2246.AIR)
                .set(1, -1, 0, class_2246.STONE);
    }

    /**
     * Classifies the step with empty key sets and the NONE hint, then asks for the landing's
     * support.
     */
    private static GapSupportData support(TestWorld w, class_2338 from, class_2338 to) {
        return WalkRouteFinder.getGapSupport(w.world,
                WalkRouteFinder.classifyStep(w.world, from, to, Set.of(), Set.of(), NONE));
    }

    @Test
    void aJumpOntoFloorIsCertifiedAndOntoAHopperIsNot() {
        TestWorld w = gap();
        WalkRouteFinder.RouteStep jump = WalkRouteFinder.classifyStep(w.world, pos(0, 1, 0), pos(2, 1, 0), Set.of(), Set.of(), NONE);
        assertEquals(MoveRules.Kind.GAP_JUMP, jump.kind());
        assertTrue(WalkRouteFinder.getGapSupport(w.world, jump).isCertified());

        // A hopper replaces the floor under the landing cell.
        w.set(2, 0, 0, class_2246.HOPPER);
        GapSupportData hopper = support(w, pos(0, 1, 0), pos(2, 1, 0));
        assertFalse(hopper.isCertified());
        assertEquals("HOPPER_LANDING", hopper.rejectReason());
    }

    @Test
    void gapSupportGivesTheFirstReasonTheLandingFails() {
        // Each variant breaks one part of the landing: a slab as floor, a slab in the body cell,
        // stone at head height, or no floor just past the landing.
        assertEquals("NO_GROUND", support(gap().set(2, 0, 0, class_2246.SLAB), pos(0, 1, 0), pos(2, 1, 0)).rejectReason());
        assertEquals("BODY_BLOCKED", support(gap().set(2, 1, 0, class_2246.SLAB), pos(0, 1, 0), pos(2, 1, 0)).rejectReason());
        assertEquals("HEAD_BLOCKED", support(gap().set(2, 2, 0, class_2246.STONE), pos(0, 1, 0), pos(2, 1, 0)).rejectReason());
        assertEquals("OVERSHOOT", support(gap().set(3, 0, 0, class_2246.AIR), pos(0, 1, 0), pos(2, 1, 0)).rejectReason());
        // The move from (1, 1, 0) to (2, 1, 0) is not a jump, so the missing floor at x 3 does not
        // reject it.
        assertTrue(support(gap().set(3, 0, 0, class_2246.AIR), pos(1, 1, 0), pos(2, 1, 0))
                .isCertified(), "only a jump can overshoot");
    }
}
