/*
 * Checks the move rules through WalkRouteFinder.classifyStep on small TestWorld layouts, calls
 * MoveRules.evaluateEdge directly for the body and head rules, and drives
 * GridAStarSearch.searchPath on a line of keys in which each key k leads only to k + 1.
 */
package com.calritia.client.utils;

import static com.calritia.client.utils.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.calritia.client.utils.MoveRules.Result;

import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;

/** The rules of MoveRules and the search of GridAStarSearch, where the jobs' tests don't reach them. */
class MoveRulesTest {

    /**
     * Classifies one step with two empty sets and no hint, and keeps only the rule result.
     */
    private static Result result(TestWorld w, class_2338 from, class_2338 to) {
        return WalkRouteFinder.classifyStep(w.world, from, to, Set.of(), Set.of(), MoveRules.Hint.NONE).result();
    }

    @Test
    void eachRuleOfAMoveRejectsItsCase() {
        assertEquals(Result.NO_SOLID_GROUND,
                result(new TestWorld().floor(0, 0, 3, 0).set(1, 0, 0, class_2246.HOPPER), pos(0, 1, 0), pos(1, 1, 0)));
        assertEquals(Result.LOWER_HAZARD,
                result(new TestWorld().floor(0, 0, 3, 0).set(1, 0, 0, new class_2281()), pos(0, 1, 0), pos(1, 1, 0)));
        assertEquals(Result.DIAGONAL_BLOCKED,
                result(new TestWorld().floor(0, 0, 2, 2).set(1, 0, 0, class_2246.AIR), pos(0, 1, 0), pos(1, 1, 1)));
        // For the jump from x 0 to x 2 the corridor is x 1 at y 1 and at y 2, the middle cell and
        // the cell above it in TakeoffCorridorCheck.
        assertEquals(Result.CORRIDOR_BLOCKED,
                result(new TestWorld().floor(0, 0, 3, 0).set(1, 1, 0, class_2246.STONE), pos(0, 1, 0), pos(2, 1, 0)));
        assertEquals(Result.CORRIDOR_BLOCKED,
                result(new TestWorld().floor(0, 0, 3, 0).set(1, 2, 0, class_2246.STONE), pos(0, 1, 0), pos(2, 1, 0)));
        // Stone at (0,3,0), two above the start, blocks takeoff for a step up and for a jump; in
        // the third case the start has no floor, so takeoff fails on footing alone.
        assertEquals(Result.TAKEOFF_BLOCKED, result(new TestWorld().floor(0, 0, 3, 0)
                .set(1, 1, 0, class_2246.STONE).set(0, 3, 0, class_2246.STONE), pos(0, 1, 0), pos(1, 2, 0)));
        assertEquals(Result.TAKEOFF_BLOCKED, result(new TestWorld().floor(0, 0, 3, 0)
                .set(1, 0, 0, class_2246.AIR).set(0, 3, 0, class_2246.STONE), pos(0, 1, 0), pos(2, 1, 0)));
        assertEquals(Result.TAKEOFF_BLOCKED, result(new TestWorld().floor(0, 0, 3, 0)
                .set(0, 0, 0, class_2246.AIR).set(1, 0, 0, class_2246.AIR), pos(0, 1, 0), pos(2, 1, 0)), "no footing");
        assertEquals(Result.DESCENT_CORNER_BLOCKED, result(new TestWorld().floor(0, 0, 3, 0)
                .set(0, 1, 0, class_2246.STONE).set(1, 3, 0, class_2246.STONE), pos(0, 2, 0), pos(1, 1, 0)));

        // A two-high column puts the start at y 3, so landing at (1,1,0) is a drop of two beside
        // an open side; once the column is lowered it is a drop of one, which evaluateEdge never
        // checks for open sides.
        TestWorld tower = new TestWorld().floor(0, 0, 1, 0).fill(0, 1, 0, 0, 2, 0, class_2246.STONE.defaultState());
        assertEquals(Result.OPEN_LANDING, result(tower, pos(0, 3, 0), pos(1, 1, 0)));
        tower.set(0, 2, 0, class_2246.AIR);
        assertEquals(Result.OK, result(tower, pos(0, 2, 0), pos(1, 1, 0)), "a drop of one may land beside a drop");
    }

    @Test
    void bodyAndHeadRulesCoverWhatStandingDoesNot() {
        // Built with targetStandable true, so evaluateEdge passes its first checks and rejects
        // only on the cleared body or head flag.
        MoveRules.Edge body = new MoveRules.Edge(1, 0, 0, true, false, true, true,
                false, true, true, false, false, false, true, true, MoveRules.Hint.NONE);
        MoveRules.Edge head = new MoveRules.Edge(1, 0, 0, true, true, false, true,
                false, true, true, false, false, false, true, true, MoveRules.Hint.NONE);
        assertEquals(Result.BODY_BLOCKED, MoveRules.evaluateEdge(body));
        assertEquals(Result.HEAD_BLOCKED, MoveRules.evaluateEdge(head));
    }

    @Test
    void theSearchBudgetCountsPollsAndAnExhaustedSearchLeavesItsOpenKeys() {
        // Polls of 0, 1 and 2 each push the next key; the fourth loop test fails, expanded is
        // capped at 3, and the footprint is closed {0,1,2} plus open {3}.
        GridAStarSearch.Result cut = GridAStarSearch.searchPath(0, Set.of(-1L), 3, 1.5,
                k -> new long[]{k + 1}, (a, b) -> 1.0, k -> 0.0);
        assertFalse(cut.isPath());
        assertTrue(cut.budgetExhausted());
        assertEquals(3, cut.expanded());
        assertEquals(1, cut.openRemaining());
        assertArrayEquals(new long[]{0, 1, 2, 3}, java.util.Arrays.stream(cut.footprint()).sorted().toArray());

        // Neighbours end at 4, so the open set empties after five polls: the budget is not
        // exhausted and the footprint is the five closed keys.
        GridAStarSearch.Result done = GridAStarSearch.searchPath(0, Set.of(-1L), 100, 1.5,
                k -> k < 4 ? new long[]{k + 1} : new long[0], (a, b) -> 1.0, k -> 0.0);
        assertFalse(done.budgetExhausted());
        assertEquals(5, done.footprint().length);

        // Goal 2 is polled on the third expansion, before 7 is ever pushed, and cameFrom leads
        // from it back to 0.
        GridAStarSearch.Result found = GridAStarSearch.searchPath(0, Set.of(2L, 7L), 100, 1.5,
                k -> new long[]{k + 1}, (a, b) -> 1.0, k -> 0.0);
        assertEquals(List.of(0L, 1L, 2L), found.path());
        assertEquals(3, found.expanded());
    }
}
