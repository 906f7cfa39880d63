/*
 * Exercises WalkRouteFinder's searches: findPath, findPathWithBudget and findPathToAny. It also
 * checks the static state a search leaves behind: diagnostics, failed footprint, start key, edge
 * veto and counters. Because that state is shared, each check reads it right after the call it
 * describes. clearVeto resets the veto and the counters after every test. Routes are replayed
 * through preflightRoute to learn which move kinds they use.
 */
package com.calritia.client.utils;

import static com.calritia.client.utils.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

class RouteSearchTest {

    /**
     * The veto and the counters are static, so without this they would carry over into later
     * tests.
     */
    @AfterEach
    void clearVeto() {
        WalkRouteFinder.setEdgeVeto(null);
        WalkRouteFinder.resetCounters();
    }

    /**
     * A floor from x 0 to 12, z 0 to 4: a wall two high at x 3 (z 0 to 3) to go round, a platform
     * from x 5 to 7 to step up on and drop off, and a pit at x 9 to jump.
     */
    private static TestWorld course() {
        // The pit removes the floor at x 9 across every z. Stone at y -1 keeps a walkable bottom
        // one block down, which the veto test relies on.
        return new TestWorld().floor(0, 0, 12, 4)
                .fill(3, 1, 0, 3, 2, 3, class_2246.STONE.defaultState())
                .fill(5, 1, 0, 7, 1, 4, class_2246.STONE.defaultState())
                .fill(9, 0, 0, 9, 0, 4, class_2246.AIR.defaultState())
                .fill(9, -1, 0, 9, -1, 4, class_2246.STONE.defaultState());
    }

    /**
     * Runs a preflight on the route and keeps only the kind of each step.
     */
    private static List<MoveRules.Kind> kinds(TestWorld w, List<class_2338> path) {
        return WalkRouteFinder.preflightRoute(w.world, path, Set.of(), Set.of(), MoveRules.Hint.NONE)
                .steps().stream().map(WalkRouteFinder.RouteStep::kind).collect(Collectors.toList());
    }

    /**
     * The footprint holds long keys, so each one is compared with the method_10063 key of pos.
     */
    private static boolean contains(long[] keys, class_2338 pos) {
        return Arrays.stream(keys).anyMatch(k -> k == pos.method_10063());
    }

    @Test
    void findsARouteRoundAWallUpADropAndOverAGap() {
        TestWorld w = course();
        List<class_2338> path = WalkRouteFinder.findPath(pos(0, 1, 0), pos(12, 1, 0));

        assertEquals(pos(0, 1, 0), path.get(0));
        assertEquals(pos(12, 1, 0), path.get(path.size() - 1));
        // The wall covers z 0 to 3, so (3, 1, 4) is the only open cell at x 3.
        assertTrue(path.contains(pos(3, 1, 4)), "round the end of the wall");
        assertTrue(kinds(w, path).containsAll(List.of(
                MoveRules.Kind.STEP_UP, MoveRules.Kind.DROP, MoveRules.Kind.GAP_JUMP)));
        WalkRouteFinder.PathDiagnostics d = WalkRouteFinder.getLastPathDiagnostics();
        assertTrue(d.success());
        // findPath ran with a budget of 10_000. The distance of 12 equals the x gap from start to
        // goal.
        assertEquals(10_000, d.budget());
        assertEquals(12, d.distance());
        assertEquals(pos(0, 1, 0).method_10063(), WalkRouteFinder.getSearchStartPosKey());
        // A search that succeeds leaves no failed footprint.
        assertNull(WalkRouteFinder.getLastFailedFootprint());
    }

    @Test
    void noRouteGivesNullWithTheFootprintAndWhetherTheBudgetRanOut() {
        // This wall spans every z from 0 to 9, so the two halves never meet.
        new TestWorld().floor(0, 0, 9, 9).fill(4, 1, 0, 4, 2, 9, class_2246.STONE.defaultState());

        assertNull(WalkRouteFinder.findPath(pos(0, 1, 0), pos(8, 1, 0)));
        // The reachable side is used up before the budget runs out, so the budget is not exhausted
        // and nothing is left open.
        assertFalse(WalkRouteFinder.getLastPathDiagnostics().budgetExhausted());
        assertEquals(0, WalkRouteFinder.getLastPathDiagnostics().openRemaining());
        assertTrue(contains(WalkRouteFinder.getLastFailedFootprint(), pos(3, 1, 9)), "walled-off side explored");

        // A budget of 5 stops the search after five expansions.
        assertNull(WalkRouteFinder.findPathWithBudget(pos(0, 1, 0), pos(3, 1, 9), 5));
        WalkRouteFinder.PathDiagnostics d = WalkRouteFinder.getLastPathDiagnostics();
        assertTrue(d.budgetExhausted());
        assertEquals(5, d.budget());
        assertEquals(5, d.expanded());
        // The footprint lists the closed keys first, then the open ones. Its length minus
        // openRemaining is therefore the 5 expanded cells.
        assertEquals(WalkRouteFinder.getLastFailedFootprint().length - d.openRemaining(),
                d.expanded(), "closed keys, then the open ones");
    }

    @Test
    void startEqualToGoalIsARouteOfOneCell() {
        new TestWorld().floor(0, 0, 2, 2);

        // The goal is found without expanding any cell.
        assertEquals(List.of(pos(1, 1, 1)), WalkRouteFinder.findPath(pos(1, 1, 1), pos(1, 1, 1)));
        assertEquals(0, WalkRouteFinder.getLastPathDiagnostics().expanded());
        assertTrue(WalkRouteFinder.getLastPathDiagnostics().success());
    }

    @Test
    void findPathToAnyEndsAtTheNearestGoal() {
        new TestWorld().floor(0, 0, 12, 2);

        // (4, 1, 2) is the closer goal. The route takes 4 moves over 5 cells, and the reported
        // distance is 4, the larger of the x gap 4 and the z gap 2.
        List<class_2338> path = WalkRouteFinder.findPathToAny(pos(0, 1, 0), List.of(pos(12, 1, 0), pos(4, 1, 2)));
        assertEquals(pos(0, 1, 0), path.get(0));
        assertEquals(pos(4, 1, 2), path.get(path.size() - 1));
        assertEquals(5, path.size());
        assertEquals(4, WalkRouteFinder.getLastPathDiagnostics().distance());
        // An empty goal list gives null.
        assertNull(WalkRouteFinder.findPathToAny(pos(0, 1, 0), List.of()));
    }

    @Test
    void aVetoedEdgeChangesTheRouteAndLandsInTheFootprint() {
        TestWorld w = course();
        // Resets the counters so the counts below belong to this search only.
        WalkRouteFinder.resetCounters();
        // Every GAP_JUMP edge is vetoed, so the route has to walk down into the pit and climb out
        // of it.
        WalkRouteFinder.setEdgeVeto((from, to, kind) -> kind == MoveRules.Kind.GAP_JUMP);

        List<class_2338> path = WalkRouteFinder.findPath(pos(0, 1, 0), pos(12, 1, 0));
        assertFalse(kinds(w, path).contains(MoveRules.Kind.GAP_JUMP));
        assertTrue(path.stream().anyMatch(p -> p.method_10263() == 9 && p.method_10264() == 0), "through the pit");
        assertTrue(WalkRouteFinder.vetoedEdgeCount > 0);
        // Jumps are still counted as OK even though all of them are vetoed. The count is taken
        // before the veto.
        assertTrue(WalkRouteFinder.gapJumpOkCount > 0, "counted before the veto");

        // Vetoing entry into (3, 1, 4), the only way round the wall, leaves no route.
        WalkRouteFinder.setEdgeVeto((from, to, kind) -> to.equals(pos(3, 1, 4)));
        assertNull(WalkRouteFinder.findPathToAny(pos(0, 1, 0), List.of(pos(12, 1, 0))));
        // The cell behind the vetoed edge still shows up in the footprint.
        assertTrue(contains(WalkRouteFinder.getLastFailedFootprint(), pos(3, 1, 4)));

        WalkRouteFinder.resetCounters();
        assertEquals(0, WalkRouteFinder.vetoedEdgeCount + WalkRouteFinder.gapJumpOkCount
                + WalkRouteFinder.gapJumpRejectedCount);
    }
}
