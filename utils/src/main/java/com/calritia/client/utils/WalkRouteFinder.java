/*
 * Plans walking routes over block positions for the client player. findPathWithBudget runs its own
 * weighted A*, and findPathToAny passes the same costs and neighbour generator to GridAStarSearch.
 * Candidate moves come from getNeighborMoves, pass through classifyStep into MoveRules, and are
 * then filtered by addNeighborIfValid, which applies a slippery-floor test and the optional
 * EdgeVeto. Stand-position scans around a target reuse isStandable and rank candidates by score.
 * The Terrain factories adapt the same block tests for WalkableRegionAnalyzer. Searches share
 * static state (diagnostics, footprint, vetoed keys, counters), so read it after the search that
 * set it.
 */
package com.calritia.client.utils;

import java.util.List;

import net.minecraft.class_1922;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2275;
import net.minecraft.class_2281;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2377;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2399;
import net.minecraft.class_2413;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3830;
import net.minecraft.class_3922;
import net.minecraft.class_3959;
import net.minecraft.class_3962;
import net.minecraft.class_3965;
import net.minecraft.class_5635;
import net.minecraft.class_638;

public final class WalkRouteFinder {
    /**
     * Captured once when the class loads. The world (field_1687) and player (field_1724) are read
     * from it on every call, so the world-dependent methods return null, false or an empty list
     * while field_1687 is null.
     */
    private static final class_310 MC_CLIENT = class_310.method_1551();

    /**
     * Seed value that callers see before any search finishes: nothing expanded, the 10_000 floor
     * that getSearchBudget never goes below, and no success. The field is volatile, so a reader on
     * another thread sees the latest record that was assigned.
     */
    private static volatile PathDiagnostics lastPathDiagnostics = new PathDiagnostics(0, 10_000, false, false, 0, 0);
    /**
     * Bumped by addNeighborIfValid for every edge classified as GAP_JUMP, before any later filter
     * drops it. A jump that is counted as OK can still be discarded afterwards by the
     * slippery-floor test or the veto.
     */
    public static long gapJumpRejectedCount = 0;
    public static long gapJumpOkCount = 0;
    /**
     * Keys of every position a failed search touched: closed, still-open and vetoed cells. A
     * successful search sets it back to null, so a non-null value always belongs to the most
     * recent failure.
     */
    private static volatile long[] lastFailedFootprint;
    /**
     * Callback that addNeighborIfValid consults only for edges MoveRules has already passed.
     * Returning true drops the neighbour, adds one to vetoedEdgeCount and records the neighbour's
     * key in VETOED_POS_KEYS.
     */
    @FunctionalInterface
    public interface EdgeVeto {
        boolean vetoed(
                class_2338 from,
                class_2338 to,
                MoveRules.Kind kind);
    }

    /**
     * Snapshot of one search. budgetExhausted is true when the loop stopped with open entries
     * still queued. distance is the estimate max(|dx|,|dz|) + 2·|dy| between start and goal;
     * findPathToAny stores the smallest such value over all its goals.
     */
    public record PathDiagnostics(
            int expanded,
            int budget,
            boolean success,
            boolean budgetExhausted,
            int openRemaining,
            int distance) {
    }

    /**
     * Filled by findStandPositionWithOffsets. Every scanned candidate lands in exactly one of the
     * four rejected buckets or in accepted, so scanned equals their sum. findStandPosition passes
     * one instance to both of its passes, so the counts add up across passes and selected holds
     * the last pass's pick, which may be null.
     */
    public static final class StandStats {
        public int scanned;
        public int rejectedUnstandable;
        public int rejectedPlanned;
        public int rejectedOutOfReach;
        public int rejectedNoLos;
        public int accepted;
        public class_2338 selected;

        @Override
        public String toString() {
            return "scanned=" + this.scanned
                    + " accepted=" + this.accepted
                    + " rej[future=" + this.rejectedPlanned
                    + " stand=" + this.rejectedUnstandable
                    + " reach=" + this.rejectedOutOfReach
                    + " no_los=" + this.rejectedNoLos
                    + "] sel="
                    + (this.selected == null ? "none" : this.selected.method_23854());
        }
    }

    /**
     * Plain HashSet shared by every search. findPathWithBudget and findPathToAny clear it before
     * searching. addNeighborIfValid fills it, and a failed search appends its contents to the
     * footprint. isDisconnectedFrom calls getNeighborMoves without clearing it, so vetoes from
     * that walk also stay here until the next path search.
     */
    private static final java.util.HashSet<Long> VETOED_POS_KEYS = new java.util.HashSet<>();

    /**
     * A null value disables vetoing. addNeighborIfValid copies it into a local before testing it,
     * so one check uses a single handler even if setEdgeVeto runs concurrently.
     */
    private static volatile EdgeVeto edgeVeto;

    public static long vetoedEdgeCount = 0;

    /**
     * Passing null removes the handler. The change applies to neighbour expansions from the next
     * read onward, including expansions in a search that is already running.
     */
    public static void setEdgeVeto(EdgeVeto h) {
        edgeVeto = h;
    }

    /**
     * Zeroes only the three public counters. Diagnostics, the failed footprint and VETOED_POS_KEYS
     * are left as they are.
     */
    public static void resetCounters() {
        gapJumpRejectedCount = 0;
        gapJumpOkCount = 0;
        vetoedEdgeCount = 0;
    }

    public static PathDiagnostics getLastPathDiagnostics() {
        return lastPathDiagnostics;
    }

    /**
     * One edge of a route. primitive comes from the kind, and result is the verdict of
     * MoveRules.evaluateEdge.
     */
    public record RouteStep(
            class_2338 from,
            class_2338 to,
            MoveRules.Kind kind,
            MoveRules.Primitive primitive,
            MoveRules.Result result) {
    }

    /**
     * failedIndex is the path index of the failing step's target, so a failure on the move
     * path[2]→path[3] reports 3. It is -1 when executable. failure can be OK when the step was
     * rejected only because its kind has no primitive.
     */
    public record RoutePreflight(
            boolean executable,
            java.util.List<RouteStep> steps,
            int failedIndex,
            MoveRules.Result failure) {
    }

    /**
     * Height offsets tried around a target. findNearestStandPosition scans WIDE, which reaches one
     * level lower than NARROW (-3 through 2).
     */
    public static final int[] STAND_Y_OFFSETS_NARROW = { -2, -1, 0, 1, 2 };
    public static final int[] STAND_Y_OFFSETS_WIDE = { -3, -2, -1, 0, 1, 2 };

    private WalkRouteFinder() {
    }

    /**
     * Decides whether a collision box hugs one face of the cell. The box counts as flush when one
     * bound lies within 0.01 of that face and the opposite bound stays on that half. For example,
     * field_1321 = 0 and field_1324 = 0.1875 is flush for field_11043. Directions other than the
     * four listed give false. Door handling uses this to rule out moving through a panel's side.
     */
    static boolean isShapeFlushToSide(class_238 box, class_2350 side) {
        return switch (side) {
            case field_11043 -> box.field_1321 <= 0.01 && box.field_1324 < 0.5;
            case field_11035 -> box.field_1324 >= 0.99 && box.field_1321 > 0.5;
            case field_11039 -> box.field_1323 <= 0.01 && box.field_1320 < 0.5;
            case field_11034 -> box.field_1320 >= 0.99 && box.field_1323 > 0.5;
            default -> false;
        };
    }

    /**
     * Chebyshev distance on dx and dz plus 0.4 per unit of dy, matching the 1.0 + 0.4·dY move cost
     * where a diagonal step costs the same as a straight one. Example: dx = 3, dz = 5, dy = 2
     * gives max(3,5) + 0.8 = 5.8. Both searches scale this value by 1.5.
     */
    private static double getHeuristicDistance(
            class_2338 a,
            class_2338 b) {
        int dx = Math.abs(a.method_10263() -
                b.method_10263());
        int dz = Math.abs(a.method_10260() -
                b.method_10260());
        double xzDist = Math.max(dx, dz);
        double yDist = Math.abs(a.method_10264() -
                b.method_10264());

        return xzDist + (0.4 * yDist);
    }

    /**
     * Only floors accepted by SlipperyFloorUtils.isSlippery are checked. The stand is unsafe if
     * a horizontal neighbour holds fluid with no collision shape, or is air beside moving fluid. A
     * null view always gives false.
     */
    public static boolean isUnsafeSlipperyStand(
            class_1922 blockView,
            class_2338 pos) {
        if (blockView == null)
            return false;

        // The floor is the cell at pos.method_10074(). When its block is not slippery, the method
        // returns before any neighbour lookup is made.
        class_2680 floorState = blockView.method_8320(
                pos.method_10074());
        if (!SlipperyFloorUtils.isSlippery(floorState.method_26204()
                .method_9499()))
            return false;

        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2680 neighborState = blockView.method_8320(
                    pos.method_10093(direction));

            // Flags a neighbour that holds some fluid while its collision shape is empty, i.e. an
            // open fluid cell right beside the slippery stand.
            if (!neighborState.method_26227()
                    .method_15769()
                    &&
                    neighborState.method_26220(blockView,
                            pos.method_10093(direction))
                            .method_1110()) {
                return true;
            }

            // The second test covers an air neighbour with a floor under it that sits next to
            // fluid of level above 1. A single true from either test ends the scan.
            if (isAirBesideFlowingWater(blockView,
                    pos.method_10093(direction))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks consecutive path pairs with classifyStep and stops at the first step whose result is
     * not OK or whose kind has no primitive. The returned steps include that failing step. A null
     * view or an empty path fails with index 0 and UNSUPPORTED_GEOMETRY. A one-element path has no
     * steps and counts as executable.
     */
    public static RoutePreflight preflightRoute(
            class_1922 blockView,
            java.util.List<class_2338> path,
            java.util.Set<Long> plannedKeys,
            java.util.Set<Long> reservedKeys,
            MoveRules.Hint hint) {
        if (blockView == null || path == null
                || path.isEmpty()) {
            return new RoutePreflight(
                    false,
                    java.util.List.of(),
                    0,
                    MoveRules.Result.UNSUPPORTED_GEOMETRY);
        }

        java.util.ArrayList<RouteStep> steps = new java.util.ArrayList<>();
        for (int i = 1; i < path.size(); i++) {
            RouteStep step = classifyStep(
                    blockView,
                    path.get(i - 1),
                    path.get(i),
                    plannedKeys,
                    reservedKeys,
                    hint);
            steps.add(step);
            if (step.result() != MoveRules.Result.OK
                    || !MoveRules.hasPrimitive(step.kind())) {
                return new RoutePreflight(
                        false,
                        java.util.List.copyOf(steps),
                        i,
                        step.result());
            }
        }
        return new RoutePreflight(
                true,
                java.util.List.copyOf(steps),
                -1,
                MoveRules.Result.OK);
    }

    /**
     * Looks at pos itself (i = 0) and at method_10087 offsets 1 and 2. This lets classifyStep
     * accept a diagonal corner that is passable when a standable cell lies at most two steps along
     * that offset.
     */
    private static boolean hasStandableBlockBelow(
            class_1922 blockView,
            class_2338 pos) {
        for (int i = 0; i <= 2; i++) {
            if (isStandable(blockView,
                    pos.method_10087(i)))
                return true;
        }
        return false;
    }

    /**
     * Marks blocks the router must not treat as full floor or open space. It returns true for
     * seven block classes, minus two exemptions decided by state properties. getStandRejectReason
     * reports these blocks as "hopper_trap", and several callers exempt class_2377 when it is the
     * ground cell.
     */
    public static boolean isPartialHeightBlock(
            class_2680 state) {
        class_2248 block = state.method_26204();
        // First exemption: a class_2349 whose field_12537 property is present and true counts as
        // not partial height.
        if (block instanceof class_2349 &&
                state.method_28498(class_2741.field_12537) &&
                state.<Boolean>method_11654(
                        class_2741.field_12537))
            return false;

        // Second exemption: a class_2533 with field_12537 false and field_12518 equal to
        // field_12617 counts as not partial height. Both properties must exist on the state.
        if (block instanceof class_2533 &&
                state.method_28498(class_2741.field_12537) &&
                !state.<Boolean>method_11654(
                        class_2741.field_12537) &&
                state.method_28498(class_2741.field_12518) &&
                state.method_11654(
                        class_2741.field_12518) == class_2760.field_12617)
            return false;

        return block instanceof class_2377 ||
                block instanceof class_2354 ||
                block instanceof class_2544 ||
                block instanceof class_2349 ||
                block instanceof class_2533 ||
                block instanceof class_2275 ||
                block instanceof class_3962;
    }

    /**
     * Passing Integer.MAX_VALUE only removes the caller's cap. getSearchBudget still limits the
     * search to between 10_000 and 24_000 expansions.
     */
    public static java.util.List<class_2338> findPath(
            class_2338 start,
            class_2338 goal) {
        return findPathWithBudget(start, goal, Integer.MAX_VALUE);
    }

    /**
     * Walks cameFrom back from currentKey until it reaches start, then reverses the list, so the
     * result runs from start to currentKey. If a link is missing the walk stops early, and start
     * is still added.
     */
    private static java.util.List<class_2338> reconstructPath(
            java.util.Map<Long, Long> cameFrom,
            long currentKey,
            class_2338 start) {
        java.util.ArrayList<class_2338> path = new java.util.ArrayList<>();
        long k = currentKey;
        // Stops on reaching the start key. A key with no cameFrom entry also ends the walk, and
        // start is still appended, so the result always begins with start.
        while (k != start.method_10063()) {
            path.add(class_2338.method_10092(k));
            Long p = cameFrom.get(k);
            if (p == null) break;
            k = p;
        }
        path.add(start);
        java.util.Collections.reverse(path);
        return path;
    }

    /**
     * Searches toward any position in goals at once. The budget is the largest getSearchBudget
     * over the goals, and the heuristic is the smallest getHeuristicDistance to any goal. It
     * returns null for a missing world, an empty collection or a failed search. Unlike
     * findPathWithBudget, it leaves searchStartPosKey unchanged.
     */
    public static java.util.List<class_2338> findPathToAny(
            class_2338 start,
            java.util.Collection<class_2338> goals) {

        class_638 world = MC_CLIENT.field_1687;
        if (world == null)
            return null;
        if (goals.isEmpty())
            return null;

        java.util.HashSet<Long> goalKeys = new java.util.HashSet<>();
        // Each goal can only raise the budget. For goals 5 and 100 blocks away horizontally on the
        // same level, the budgets are 10_000 and 2_000 + 100·160 = 18_000, so 18_000 is used.
        int budget = 10_000;
        int bestHeur = Integer.MAX_VALUE;
        for (class_2338 g : goals) {
            goalKeys.add(g.method_10063());
            budget = Math.max(budget, getSearchBudget(start, g));
            // Uses the same max(|dx|,|dz|) + 2·|dy| estimate as findPathWithBudget. The minimum
            // over goals is used only for the distance field of the diagnostics.
            int h = Math.max(Math.abs(start.method_10263() - g.method_10263()),
                    Math.abs(start.method_10260() - g.method_10260()))
                    + Math.abs(start.method_10264() - g.method_10264()) * 2;
            bestHeur = Math.min(bestHeur, h);
        }
        java.util.ArrayList<class_2338> goalList = new java.util.ArrayList<>(goals);
        // Cleared before the search so the failure footprint holds only vetoes raised by this
        // search.
        VETOED_POS_KEYS.clear();
        GridAStarSearch.Result result = GridAStarSearch.searchPath(start.method_10063(), goalKeys, budget, 1.5,
                k -> {
                    // Converts getNeighborMoves results into keys, because GridAStarSearch works
                    // on long keys only. The full veto and MoveRules filtering therefore applies
                    // here as well.
                    java.util.List<class_2338> n = getNeighborMoves(world, class_2338.method_10092(k));
                    long[] out = new long[n.size()];
                    for (int i = 0; i < out.length; i++)
                        out[i] = n.get(i).method_10063();
                    return out;
                },
                (fromKey, toKey) -> {
                    // Move cost is 1.0 plus 0.4 per unit of height change between the two keys,
                    // the same form findPathWithBudget uses, so both searches rank routes alike.
                    int dY = Math.abs(class_2338.method_10071(toKey)
                            - class_2338.method_10071(fromKey));
                    return 1.0 + 0.4 * dY;
                },
                k -> {
                    // Scans every goal on each heuristic call, so the cost per node grows with the
                    // number of goals.
                    class_2338 pos = class_2338.method_10092(k);
                    double best = Double.MAX_VALUE;
                    for (class_2338 g : goalList)
                        best = Math.min(best, getHeuristicDistance(pos, g));
                    return best;
                });
        lastPathDiagnostics = new PathDiagnostics(
                result.expanded(),
                budget,
                result.isPath(),
                result.budgetExhausted(),
                result.openRemaining(),
                bestHeur);
        // Success clears the footprint. On failure, GridAStarSearch's footprint is merged with the
        // vetoed keys by appendVetoedKeys.
        lastFailedFootprint = result.isPath() ? null : appendVetoedKeys(result.footprint());
        if (!result.isPath())
            return null;
        java.util.ArrayList<class_2338> path = new java.util.ArrayList<>(result.path().size());
        for (long k : result.path())
            path.add(class_2338.method_10092(k));
        return path;
    }

    /**
     * Reads the current world on each call. A null world reaches hasOpenHorizontalNeighbor, which
     * returns false.
     */
    public static boolean hasOpenNeighborInWorld(
            class_2338 pos) {
        class_638 world = MC_CLIENT.field_1687;
        return hasOpenHorizontalNeighbor(world, pos);
    }

    /**
     * Measures the landing cell of a step and hands the numbers to
     * GapSupportData.evaluateGapSupport. groundTop is the collision top of the ground cell, or 0
     * when that block is a hazard, partial height (other than class_2377) or has no collision.
     * bodyClear uses the same 0.26 body limit as getStandRejectReason. A certified GAP_JUMP onto
     * class_2377 ground is then turned into a "HOPPER_LANDING" reject.
     */
    public static GapSupportData
    getGapSupport(
            class_1922 blockView,
            RouteStep routeStep) {

        class_2338 to = routeStep.to();
        class_2338 from = routeStep.from();

        class_2338 groundPos = to.method_10074();
        class_2680 groundState = blockView
                .method_8320(groundPos);

        class_265 collisionShape = groundState
                .method_26220(
                        blockView,
                        groundPos);

        double groundTop = 0;
        if (!isHazardBlock(groundState) &&
                (!isPartialHeightBlock(groundState) || groundState.method_26204() instanceof class_2377) &&
                !collisionShape.method_1110()) {

            groundTop = collisionShape
                    .method_1105(
                            class_2350.class_2351.field_11052);
        }

        class_2680 bodyState = blockView.method_8320(to);

        class_265 bodyShape = bodyState
                .method_26220(
                        blockView,
                        to);

        double bodyTop = bodyShape.method_1110()
                ? 0
                : bodyShape.method_1105(
                class_2350.class_2351.field_11052);

        // The body cell is clear when it is no hazard, not partial height, and its collision top
        // is at most 0.26; an empty shape gives bodyTop 0.
        boolean bodyClear = !isHazardBlock(bodyState) &&
                !isPartialHeightBlock(bodyState) &&
                bodyTop <= 0.26;

        class_2680 headState = blockView.method_8320(
                to.method_10084());

        boolean headClear = !isHazardBlock(headState) &&
                headState.method_26220(
                        blockView,
                        to.method_10084())
                        .method_1110();

        boolean beyondOpen = false;

        // Only for GAP_JUMP does the check look one cell past the landing, following the signs of
        // the move. For a move from (0,y,0) to (2,y,0) the signs are (1,0), so beyondPos is
        // (3,y,0). beyondOpen is true when that cell is not standable.
        if (routeStep.kind() ==
                MoveRules.Kind.GAP_JUMP) {
            class_2338 beyondPos = to.method_10069(
                    Integer.signum(to.method_10263() -
                            from.method_10263()),
                    0,
                    Integer.signum(to.method_10260() -
                            from.method_10260()));

            beyondOpen = !isStandable(
                    blockView,
                    beyondPos);
        }

        GapSupportData data = GapSupportData.evaluateGapSupport(
                routeStep.kind(), from.method_10063(), to.method_10063(),
                groundTop, bodyTop, bodyClear, headClear, beyondOpen);

        if (data.isCertified() && routeStep.kind() == MoveRules.Kind.GAP_JUMP
                && groundState.method_26204() instanceof class_2377) {
            return data.withReject("HOPPER_LANDING");
        }
        return data;
    }

    /**
     * Scales the node budget with distance and clamps it to 10_000–24_000. estimated = max
     * horizontal difference + 2·vertical difference, and the raw budget is 2_000 + 160·estimated.
     * Example: 60 across and 10 up gives 80, so 14_800. Anything up to estimated 50 stays at
     * 10_000, and from 138 upward the budget is 24_000.
     */
    static int getSearchBudget(
            class_2338 start,
            class_2338 goal) {

        int horizontal = Math.max(
                Math.abs(start.method_10263() -
                        goal.method_10263()),
                Math.abs(start.method_10260() -
                        goal.method_10260()));

        int vertical = Math.abs(
                start.method_10264() -
                        goal.method_10264());

        int estimated = horizontal +
                vertical * 2;

        int adaptiveBudget = 2_000 +
                estimated * 160;

        return Math.max(
                10_000,
                Math.min(24_000, adaptiveBudget));
    }

    /**
     * Fills from PRIMARY offsets first and uses FALLBACK only for the slots that
     * remain. The second pass is not checked against the first.
     */
    public static java.util.List<class_2338> findStandPositions(
            class_2338 entityPos,
            double reach,
            java.util.Set<Long> plannedStandKeys,
            java.util.function.Predicate<class_2338> lineOfSightPredicate,
            int maxResults) {

        java.util.List<class_2338> out = findSortedStandPositions(
                entityPos,
                reach,
                plannedStandKeys,
                lineOfSightPredicate,
                maxResults,
                StandYOffsets.PRIMARY);

        if (out.size() < maxResults) {
            out.addAll(findSortedStandPositions(
                    entityPos,
                    reach,
                    plannedStandKeys,
                    lineOfSightPredicate,
                    maxResults - out.size(),
                    StandYOffsets.FALLBACK));
        }

        return out;
    }

    /**
     * Reports whether some neighbour direction gives way. This is the case when the neighbour cell
     * or the cell at its method_10074 holds a partial-height block, or when both of those cells
     * have empty collision shapes. The result feeds the Edge's open-neighbour flag and the open
     * penalties in the stand scoring.
     */
    public static boolean hasOpenHorizontalNeighbor(
            class_1922 blockView,
            class_2338 pos) {
        if (blockView == null)
            return false;

        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 neighborPos = pos
                    .method_10093(direction);

            class_2680 neighborState = blockView
                    .method_8320(neighborPos);

            if (isPartialHeightBlock(neighborState) || isPartialHeightBlock(blockView.method_8320(neighborPos.method_10074())))
                return true;

            if (blockView.method_8320(neighborPos)
                    .method_26220(
                            blockView,
                            neighborPos)
                    .method_1110() &&
                    blockView.method_8320(neighborPos.method_10074())
                            .method_26220(
                                    blockView,
                                    neighborPos.method_10074())
                            .method_1110()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Proposes the cells reachable in one move from current. Each candidate goes through
     * addNeighborIfValid, so the list holds only moves that MoveRules, the slippery test and the
     * veto allow. Two special cases return early: standing inside a non-standable class_3962 or
     * class_2275 block, and standing in a non-standable class_2323 over solid floor.
     */
    private static java.util.List<class_2338> getNeighborMoves(
            class_1922 blockView,
            class_2338 current) {
        java.util.ArrayList<class_2338> neighbors = new java.util.ArrayList<>(8);

        class_2680 currentState = blockView.method_8320(current);

        // Inside such a block only step-up exits exist: each side neighbour shifted by
        // method_10084, provided the cell above current is passable. When it is not, the list
        // stays empty.
        if ((currentState.method_26204() instanceof class_3962 || currentState.method_26204() instanceof class_2275) && !isStandable(blockView, current)) {
            if (isPassableBlock(blockView, current.method_10084())) {
                for (class_2350 dir : class_2350.class_2353.field_11062) {
                    class_2338 nPos = current.method_10093(dir).method_10084();
                    if (isStandable(blockView, nPos)) addNeighborIfValid(blockView, current, nPos, neighbors);
                }
            }
            return neighbors;
        }

        // In a door cell, each side whose face the door's box hugs is skipped. For the other sides
        // the order is: same level, one up, then up to two down. The drop stops early once the
        // column above the candidate is blocked.
        if (currentState.method_26204() instanceof class_2323 && isSolidFloorBlock(blockView, current.method_10074()) && !isStandable(blockView, current)) {
            class_265 shape = currentState.method_26220(blockView, current);
            // An empty shape leaves aabb null, so no side is skipped.
            class_238 aabb = shape.method_1110() ? null : shape.method_1107();
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                if (aabb != null && isShapeFlushToSide(aabb, dir)) continue;
                class_2338 adj = current.method_10093(dir);
                if (isStandable(blockView, adj)) { addNeighborIfValid(blockView, current, adj, neighbors); continue; }
                class_2338 adjUp = adj.method_10084();
                if (isStandable(blockView, adjUp)) { addNeighborIfValid(blockView, current, adjUp, neighbors); continue; }
                for (int drop = 1; drop <= 2; drop++) {
                    class_2338 adjDown = adj.method_10087(drop);
                    if (isStandable(blockView, adjDown)) { addNeighborIfValid(blockView, current, adjDown, neighbors); break; }
                    if (!isPassableBlock(blockView, adjDown.method_10084())) break;
                }
            }
            return neighbors;
        }

        // The four straight deltas come first and the four diagonals after them, so straight moves
        // are added before diagonal ones.
        final int[][] deltas = {
                {1, 0}, {-1, 0}, {0, 1}, {0, -1},
                {1, 1}, {1, -1}, {-1, 1}, {-1, -1}
        };

        for (int[] delta : deltas) {
            boolean isDiagonal = delta[0] != 0 && delta[1] != 0;

            if (isDiagonal) {

                class_2338 cornerA =
                        current.method_10069(
                                delta[0], 0, 0);

                class_2338 cornerB =
                        current.method_10069(
                                0, 0, delta[1]);

                // A diagonal needs both orthogonal corner columns passable two cells high, which
                // keeps the route from clipping a block edge.
                boolean cornersClear =
                        isPassableBlock(
                                blockView,
                                cornerA)
                                &&
                                isPassableBlock(
                                        blockView,
                                        cornerA.method_10084())
                                &&
                                isPassableBlock(
                                        blockView,
                                        cornerB)
                                &&
                                isPassableBlock(
                                        blockView,
                                        cornerB.method_10084());

                if (cornersClear) {
                    class_2338 neighborPos =
                            current.method_10069(
                                    delta[0],
                                    0,
                                    delta[1]);

                    if (isStandable(blockView, neighborPos)) {
                        addNeighborIfValid(blockView, current,
                                neighborPos, neighbors);
                    }
                }

                // Diagonals are only ever flat moves; the step-up and drop branches below never
                // run for them.
                continue;
            }

            class_2338 flatNeighbor =
                    current.method_10069(
                            delta[0], 0, delta[1]);

            if (isStandable(blockView, flatNeighbor)) {
                addNeighborIfValid(blockView, current,
                        flatNeighbor, neighbors);
                continue;
            }

            class_2338 upNeighbor =
                    current.method_10069(
                            delta[0], 1, delta[1]);

            // Step-up example: from a standable cell with an open cell above it, a standable cell
            // at (dx, +1, dz) is accepted. A non-standable current also works if isSafeLowBlock
            // accepts it.
            if (isPassableBlock(
                    blockView,
                    current.method_10084()) &&
                    isStandable(blockView, upNeighbor) && (isStandable(blockView, current) || isSafeLowBlock(blockView, current))) {

                addNeighborIfValid(blockView, current,
                        upNeighbor, neighbors);
                continue;
            }

            // Second step-up route: from water over solid floor. In that case current is neither
            // standable nor a safe low block, since isHazardBlock rejects any fluid.
            if (isPassableBlock(
                    blockView,
                    current.method_10084()) &&
                    isStandable(blockView, upNeighbor) && isWaterOverSolidFloor(blockView, current)) {
                addNeighborIfValid(blockView, current,
                        upNeighbor, neighbors);
                continue;
            }

            // Descend up to two blocks while the column above the candidate stays open.
            for (int drop = 1; drop <= 2; drop++) {
                class_2338 dropNeighbor =
                        current.method_10069(
                                delta[0], -drop, delta[1]);

                if (isStandable(blockView, dropNeighbor)) {
                    addNeighborIfValid(blockView, current,
                            dropNeighbor, neighbors);
                    break;
                }

                if (!isPassableBlock(
                        blockView,
                        dropNeighbor.method_10084())) {
                    break;
                }
            }
        }

        // Gap jumps go only along straight axes and cover exactly one intermediate cell.
        final int[][] jumpDeltas = {
                {1, 0},
                {-1, 0},
                {0, 1},
                {0, -1}
        };

        for (int[] jump : jumpDeltas) {
            class_2338 mid =
                    current.method_10069(
                            jump[0], 0, jump[1]);

            // A standable middle cell means an ordinary flat step already covers this direction,
            // so no jump is proposed.
            if (isStandable(blockView, mid))
                continue;

            if (!isPassableBlock(blockView, mid) ||
                    !isPassableBlock(blockView, mid.method_10084()) ||
                    !isPassableBlock(blockView, current.method_10084()))
                continue;

            // The gap must have a standable cell one or two steps along method_10087 below the
            // middle cell. Gaps with no floor within that depth are not jumped.
            boolean floorNear = false;
            for (int i = 1; i <= 2; i++) {
                if (isStandable(blockView, mid.method_10087(i))) { floorNear = true; break; }
            }
            if (!floorNear)
                continue;

            // With current (0,y,0) and jump (1,0), mid is (1,y,0), the landing is (2,y,0), and the
            // fallback landing is landingPos.method_10074(), which the code only tries when
            // landingPos itself is passable.
            class_2338 landingPos = current.method_10069(jump[0] * 2, 0, jump[1] * 2);

            if (isStandable(blockView, landingPos)) {
                if (hasLandingAtOffset(blockView, landingPos, jump))
                    addNeighborIfValid(blockView, current, landingPos, neighbors);
                continue;
            }

            class_2338 landingDown = landingPos.method_10074();
            if (isPassableBlock(blockView, landingPos)
                    && isStandable(blockView, landingDown)
                    && hasLandingAtOffset(blockView, landingDown, jump)) {
                addNeighborIfValid(blockView, current,
                        landingDown, neighbors);
            }
        }

        return neighbors;
    }

    /**
     * Checks the cell one further along the jump direction past the landing. It returns false only
     * when that cell is passable, not standable, and has nothing standable one or two steps along
     * method_10087. A wall, a floor, or a short drop past the landing all return true.
     */
    private static boolean hasLandingAtOffset(
            class_1922 blockView,
            class_2338 landingPos,
            int[] direction) {

        class_2338 blockingPos =
                landingPos.method_10069(
                        direction[0], 0, direction[1]);

        if (!isPassableBlock(blockView, blockingPos))
            return true;

        if (isStandable(blockView, blockingPos))
            return true;

        return
                isStandable(
                        blockView,
                        blockingPos.method_10087(1))
                        ||
                        isStandable(
                                blockView,
                                blockingPos.method_10087(2));
    }

    /**
     * Matches only the exact block class_2246.field_10382 in pos and requires isSolidFloorBlock
     * for pos.method_10074().
     */
    public static boolean isWaterOverSolidFloor(
            class_1922 blockView,
            class_2338 pos) {
        return blockView.method_8320(pos).method_27852(
                class_2246.field_10382
        ) && isSolidFloorBlock(
                blockView,
                pos.method_10074()
        );
    }

    /**
     * Returns the first failing reason, or null when pos can be stood in. The checks run in order:
     * ground cell, then body cell (pos), then head cell. Ground needs a collision top of at least
     * 0.8, so a top of 0.5 gives "no_floor". The body may hold collision up to 0.26: 0.125 passes
     * and 0.5 gives "bad_collision". The head must have no collision at all.
     */
    public static String getStandRejectReason(
            class_1922 blockView,
            class_2338 pos) {

        if (blockView == null)
            return "no_world";

        class_2338 groundPos =
                pos.method_10074();

        class_2680 groundState =
                blockView.method_8320(
                        groundPos);

        if (isHazardBlock(groundState))
            return "hazard";

        // class_2377 is exempt only as ground. As the body cell it still hits the partial-height
        // check below. Unlike isSolidFloorBlock, which rejects it outright, it can be floor here
        // when its collision top reaches 0.8.
        if (isPartialHeightBlock(groundState) && !(groundState.method_26204() instanceof class_2377))
            return "hopper_trap";

        class_265 groundShape =
                groundState.method_26220(
                        blockView,
                        groundPos);

        boolean solidGround =
                !groundShape.method_1110() &&
                        !(groundShape.method_1105(class_2350.class_2351.field_11052) < 0.8) &&
                        !isBambooOrDoor(groundState) &&
                        !(groundState.method_26204() instanceof class_2399);

        if (!solidGround)
            return "no_floor";

        // A class_2246.field_10379 floor is refused unless its field_12525 value has method_10166
        // equal to field_11052; a state without that property is not refused by this check.
        if (groundState.method_27852(class_2246.field_10379) && groundState.method_28498(class_2741.field_12525) &&
                groundState.<class_2350>method_11654(class_2741.field_12525).method_10166() !=
                        class_2350.class_2351.field_11052)
            return "no_floor";

        class_2680 bodyState =
                blockView.method_8320(pos);

        if (isHazardBlock(bodyState))
            return "hazard";

        if (isPartialHeightBlock(bodyState))
            return "hopper_trap";

        class_265 bodyShape =
                bodyState.method_26220(
                        blockView,
                        pos);

        boolean bodyBlocking =
                !bodyShape.method_1110() &&
                        bodyShape.method_1105(
                                class_2350.class_2351.field_11052) > 0.26;

        if (bodyBlocking)
            return "bad_collision";

        class_2680 headState =
                blockView.method_8320(
                        pos.method_10084());

        if (isHazardBlock(headState))
            return "hazard";

        class_265 headShape =
                headState.method_26220(
                        blockView,
                        pos.method_10084());

        if (!headShape.method_1110())
            return "bad_headroom";

        return null;
    }

    public static boolean isStandable(
            class_1922 blockView,
            class_2338 pos) {

        return getStandRejectReason(blockView, pos) == null;
    }

    /**
     * Classifies the move with empty planned and reserved sets and Hint.NONE, so search edges
     * ignore reservations that preflightRoute can apply. The veto runs last, after the slippery
     * check, so vetoedEdgeCount and VETOED_POS_KEYS only see edges that would otherwise have been
     * added.
     */
    private static void addNeighborIfValid(
            class_1922 blockView,
            class_2338 current,
            class_2338 neighbor,
            java.util.List<class_2338> neighbors) {
        RouteStep step = classifyStep(
                blockView,
                current,
                neighbor,
                java.util.Set.of(),
                java.util.Set.of(),
                MoveRules.Hint.NONE);
        if (step.kind() ==
                MoveRules.Kind.GAP_JUMP) {
            if (step.result() ==
                    MoveRules.Result.OK)
                gapJumpOkCount++;
            else
                gapJumpRejectedCount++;
        }
        if (step.result() != MoveRules.Result.OK ||
                !MoveRules.hasPrimitive(step.kind()))
            return;
        // Only DROP and GAP_JUMP edges are checked for an unsafe slippery landing. Flat and
        // step-up moves onto the same cell are not.
        if ((step.kind() ==
                MoveRules.Kind.DROP
                || step.kind() ==
                MoveRules.Kind.GAP_JUMP)
                &&
                isUnsafeSlipperyStand(
                        blockView,
                        neighbor))
            return;
        EdgeVeto veto = edgeVeto;
        if (veto != null && veto.vetoed(current, neighbor, step.kind())) {
            vetoedEdgeCount++;
            VETOED_POS_KEYS.add(neighbor.method_10063());
            return;
        }
        neighbors.add(neighbor);
    }

    /**
     * Gathers the facts about one move into a MoveRules.Edge, and lets MoveRules decide both its
     * kind and its verdict. A long segment is exactly two cells along one axis, such as dX = 2
     * with dZ = 0. For those moves, TakeoffCorridorCheck supplies the corridor and takeoff
     * answers; proof is read only in that case. The primitive is derived from the kind alone.
     */
    public static RouteStep classifyStep(class_1922 blockView, class_2338 current, class_2338 neighbor,
                                         java.util.Set<Long> plannedStandKeys, java.util.Set<Long> groundReservationKeys,
                                         MoveRules.Hint hint) {
        int dX = neighbor.method_10263() - current.method_10263(); int dY = neighbor.method_10264() - current.method_10264();
        int dZ = neighbor.method_10260() - current.method_10260(); int absDX = Math.abs(dX), absDZ = Math.abs(dZ);
        boolean diagonalClear = true;
        // A diagonal also needs a standable cell within two steps under each corner, which the
        // neighbour generator does not check. classifyStep can therefore still reject a diagonal
        // that getNeighborMoves proposed.
        if (absDX == 1 && absDZ == 1) {
            class_2338 cornerA = current.method_10069(Integer.signum(dX), 0, 0), cornerB = current.method_10069(0, 0, Integer.signum(dZ));
            diagonalClear = isPassableBlock(blockView, cornerA) && isPassableBlock(blockView, cornerA.method_10084()) &&
                    isPassableBlock(blockView, cornerB) && isPassableBlock(blockView, cornerB.method_10084()) &&
                    hasStandableBlockBelow(blockView, cornerA) && hasStandableBlockBelow(blockView, cornerB);
        }
        boolean longSeg = absDX + absDZ == 2 && (absDX == 2 || absDZ == 2);
        TakeoffCorridorCheck.Proof proof = longSeg
                ? TakeoffCorridorCheck.checkTakeoffAndCorridor(
                current.method_10063(), neighbor.method_10063(),
                k -> isPassableBlock(blockView, class_2338.method_10092(k)),
                k -> isStandable(blockView, class_2338.method_10092(k)))
                : null;
        boolean corridorClear = !longSeg || proof.corridorClear();
        class_2680 bodyState = blockView.method_8320(neighbor);
        class_2680 headState = blockView.method_8320(neighbor.method_10084());
        class_2680 floorState = blockView.method_8320(neighbor.method_10074());
        boolean targetBodyClear = !isHazardBlock(bodyState) && !isPartialHeightBlock(bodyState)
                && (bodyState.method_26220(blockView, neighbor).method_1110() || bodyState.method_26220(blockView, neighbor).method_1105(class_2350.class_2351.field_11052) <= 0.26);
        boolean targetHeadClear = !isHazardBlock(headState)
                && headState.method_26220(blockView, neighbor.method_10084()).method_1110();
        boolean targetGroundSolid = isSolidFloorBlock(blockView, neighbor.method_10074());
        // For shorter moves, takeoff only matters when rising (dY > 0). The cell above current
        // must be passable, or be a door passable in this direction, and the cell two above
        // current must be passable too.
        boolean takeoffClear = longSeg
                ? proof.takeoffClear()
                : dY <= 0 || ((isPassableBlock(blockView, current.method_10084()) || isDoorPassableFrom(blockView, current, dX, dZ))
                && isPassableBlock(blockView, current.method_10086(2)));
        // The reservation set is checked with the neighbour's own key, but the planned set with
        // the key of the neighbour's ground cell, so the two sets hold keys at different heights.
        boolean groundLocked = groundReservationKeys != null && groundReservationKeys.contains(neighbor.method_10063());
        boolean plannedGround = plannedStandKeys != null && plannedStandKeys.contains(neighbor.method_10074().method_10063());
        boolean lowerHazard = floorState.method_26204() instanceof class_2281;
        boolean descentCornerClear = true;
        // A descending move that also goes sideways needs a clear path at the starting height.
        // With dX = 1, dZ = 0, dY = -1, the cut corner is current shifted by (1,0,0), and it and
        // the cell above it must both be passable.
        if (dY < 0 && (dX != 0 || dZ != 0)) {
            class_2338 cutCorner = new class_2338(neighbor.method_10263(), current.method_10264(), neighbor.method_10260());
            descentCornerClear = isPassableBlock(blockView, cutCorner) && isPassableBlock(blockView, cutCorner.method_10084());
        }
        MoveRules.Edge edge = new MoveRules.Edge(
                dX, dY, dZ, isStandable(blockView, neighbor), targetBodyClear, targetHeadClear, targetGroundSolid,
                groundLocked, diagonalClear, corridorClear, plannedGround, lowerHazard,
                hasOpenHorizontalNeighbor(blockView, neighbor), takeoffClear, descentCornerClear, hint);
        MoveRules.Kind kind = MoveRules.classifyEdge(edge);
        MoveRules.Result result = MoveRules.evaluateEdge(edge);
        return new RouteStep(current, neighbor, kind,
                MoveRules.getPrimitiveForKind(kind),
                result);
    }

    /**
     * Tests whether a door occupying both current and the cell above it lets the player out in the
     * given direction. Only the upper half's shape is examined. An empty upper shape passes.
     * Otherwise dX > 0 fails when the box hugs field_11034, dX < 0 field_11039, dZ > 0
     * field_11035, and dZ < 0 field_11043.
     */
    private static boolean isDoorPassableFrom(class_1922 blockView, class_2338 from, int dX, int dZ) {
        class_2680 lowerHalf = blockView.method_8320(from), upperHalf = blockView.method_8320(from.method_10084());
        if (!(lowerHalf.method_26204() instanceof class_2323) || !(upperHalf.method_26204() instanceof class_2323))
            return false;
        class_265 upperShape = upperHalf.method_26220(blockView, from.method_10084());
        if (upperShape.method_1110())
            return true;
        class_238 aabb = upperShape.method_1107();
        return !((dX > 0 && isShapeFlushToSide(aabb, class_2350.field_11034))
                || (dX < 0 && isShapeFlushToSide(aabb, class_2350.field_11039))
                || (dZ > 0 && isShapeFlushToSide(aabb, class_2350.field_11035))
                || (dZ < 0 && isShapeFlushToSide(aabb, class_2350.field_11043)));
    }

    /**
     * Accepts a cell with some collision no higher than 0.26 that is not partial height. Without
     * fluid it must also be no hazard. With fluid, isHazardBlock would always refuse it, so the
     * state passes only if it carries the field_12508 property.
     */
    public static boolean isSafeLowBlock(
            class_1922 blockView,
            class_2338 pos) {

        class_2680 state = blockView.method_8320(pos);
        class_265 shape = state.method_26220(blockView, pos);

        if (shape.method_1110() || shape.method_1105(class_2350.class_2351.field_11052) > 0.26)
            return false;

        if (isPartialHeightBlock(state))
            return false;

        if (state.method_26227().method_15769())
            return !isHazardBlock(state);

        return state.method_28498(class_2741.field_12508);
    }

    /**
     * Casts a ray from eyePos to targetPos with the player as the context entity. Sight counts as
     * clear when the hit type is not field_1332, or when the hit point lies within a squared
     * distance of 2 of the target. It reads field_1687 without a null check, so callers must check
     * the world first.
     */
    private static boolean hasLineOfSight(class_243 eyePos, class_243 targetPos) {
        class_3959 context = new class_3959(eyePos, targetPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, MC_CLIENT.field_1724);
        class_3965 hit = MC_CLIENT.field_1687.method_17742(context);

        return hit.method_17783() != class_239.class_240.field_1332 || hit.method_17784().method_1025(targetPos) < 2.0;
    }

    /**
     * Any state with a non-empty fluid counts as a hazard, whatever its block. This is why
     * isPassableBlock and isSolidFloorBlock never accept a cell that holds fluid.
     */
    public static boolean isHazardBlock(class_2680 state) {
        if (!state.method_26227().method_15769())
            return true;

        class_2248 block = state.method_26204();

        return block instanceof class_2266 ||
                block instanceof class_2413 || block instanceof class_5635 ||
                block instanceof class_3830 || block instanceof class_3922 ||
                block == class_2246.field_10036 ||
                block == class_2246.field_22089 ||
                block == class_2246.field_10606 ||
                block == class_2246.field_10164 ||
                block == class_2246.field_10343;
    }

    /**
     * A cell can be walked through only when it is no hazard, not partial height, and has an empty
     * collision shape. Cells that hold fluid are therefore never passable.
     */
    private static boolean isPassableBlock(class_1922 blockView, class_2338 pos) {
        class_2680 state = blockView.method_8320(pos);
        return !isHazardBlock(state) &&
                !isPartialHeightBlock(state) &&
                state.method_26220(blockView, pos).method_1110();
    }

    /**
     * Mirrors the ground checks of getStandRejectReason but rejects every partial-height block,
     * class_2377 included. Used for target ground in classifyStep and under the door and water
     * cases of getNeighborMoves.
     */
    private static boolean isSolidFloorBlock(class_1922 blockView, class_2338 pos) {
        class_2680 state = blockView.method_8320(pos);
        if (isHazardBlock(state) || isPartialHeightBlock(state))
            return false;

        class_265 shape = state.method_26220(blockView, pos);
        if (shape.method_1110() || shape.method_1105(class_2350.class_2351.field_11052) < 0.8)
            return false;

        if (isBambooOrDoor(state) || state.method_26204() instanceof class_2399)
            return false;

        if (state.method_27852(class_2246.field_10379) && state.method_28498(class_2741.field_12525) &&
                state.<class_2350>method_11654(class_2741.field_12525).method_10166() !=
                        class_2350.class_2351.field_11052)
            return false;

        return true;
    }

    /**
     * States matching either class are refused as floor by getStandRejectReason, isSolidFloorBlock
     * and createTerrainView, whatever their collision height.
     */
    public static boolean isBambooOrDoor(class_2680 state) {
        return state.method_26204() instanceof class_2211 ||
                state.method_26204() instanceof class_2323;
    }

    /**
     * pos must pass method_26215 and have a non-empty collision shape at its method_10074. A side
     * neighbour then triggers only if its fluid is non-empty, fails method_15771, and has
     * method_15761 above 1. A level of exactly 1 is ignored.
     */
    static boolean isAirBesideFlowingWater(
            class_1922 blockView,
            class_2338 pos) {

        class_2680 state = blockView.method_8320(pos);
        if (!state.method_26215())
            return false;

        class_2680 floorState = blockView.method_8320(
                pos.method_10074());

        if (floorState.method_26220(
                blockView,
                pos.method_10074())
                .method_1110())
            return false;

        for (class_2350 direction :
                class_2350.class_2353.field_11062) {

            class_3610 fluidState =
                    blockView.method_8316(
                            pos.method_10093(direction));

            if (fluidState.method_15769())
                continue;

            if (fluidState.method_15771())
                continue;

            int level = fluidState.method_15761();

            if (level > 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans x and z from -ceil(maxRadius) to +ceil(maxRadius) over the WIDE height offsets. For
     * maxRadius 4.5 that is 11·11·6 = 726 candidates. It skips enemyPos, its method_10074 cell,
     * and the cell whose method_10074 is enemyPos. The lowest score wins, and ties keep the first
     * cell found.
     */
    public static class_2338 findNearestStandPosition(
            class_2338 enemyPos,
            double maxRadius,
            java.util.function.Predicate<class_2338> lineOfSightPredicate) {

        class_638 world = MC_CLIENT.field_1687;
        if (world == null || MC_CLIENT.field_1724 == null)
            return null;

        int horizontalRadius =
                (int) Math.ceil(maxRadius);

        class_243 playerPos =
                MC_CLIENT.field_1724
                        .method_73189();

        // The distance limit is measured from a point 1.12 above the candidate's centre to the
        // target's centre. maxRadius 4.5 gives (4.5 - 0.05)² = 19.8025, and the floor of 1.0 keeps
        // a tiny radius from going to zero.
        double maxDistanceSquared =
                Math.max(
                        1.0,
                        maxRadius - 0.05);

        maxDistanceSquared *=
                maxDistanceSquared;

        class_2338 bestPos = null;

        double bestScore =
                Double.MAX_VALUE;

        for (int x = -horizontalRadius;
             x <= horizontalRadius;
             x++) {

            for (int z = -horizontalRadius;
                 z <= horizontalRadius;
                 z++) {

                for (int y : STAND_Y_OFFSETS_WIDE) {

                    class_2338 pos =
                            enemyPos.method_10069(x, y, z);

                    if (pos.equals(enemyPos))
                        continue;

                    if (pos.equals(
                            enemyPos.method_10074()))
                        continue;

                    if (pos.method_10074()
                            .equals(enemyPos))
                        continue;

                    if (!isStandable(world, pos))
                        continue;

                    class_243 standCenter =
                            class_243.method_24953(pos)
                                    .method_1031(0.0, 1.12, 0.0);

                    double distanceSquared =
                            standCenter.method_1025(
                                    class_243.method_24953(enemyPos));

                    if (distanceSquared >
                            maxDistanceSquared)
                        continue;

                    boolean hasLos =
                            lineOfSightPredicate != null
                                    ? lineOfSightPredicate.test(pos)
                                    : hasLineOfSight(
                                    standCenter,
                                    class_243.method_24953(enemyPos));

                    if (!hasLos)
                        continue;

                    // Score = squared distance to the player + 2·squared distance to the target +
                    // 6 when a neighbour is open. Being near the target therefore weighs twice as
                    // much as being near the player.
                    double score =
                            class_243.method_24953(pos)
                                    .method_1025(playerPos)
                                    + distanceSquared * 2.0
                                    + (hasOpenNeighborInWorld(pos) ? 6.0 : 0.0);

                    if (score < bestScore) {
                        bestScore = score;
                        bestPos = pos;
                    }
                }
            }
        }

        return bestPos;
    }

    /**
     * No planned keys, no sight predicate and no stats, so candidates are checked with
     * hasLineOfSight.
     */
    public static class_2338 getBlockPos(
            class_2338 enemyPos,
            double maxRadius) {
        return getBlockPos(
                enemyPos,
                maxRadius,
                null);
    }

    public static class_2338 getBlockPos(
            class_2338 enemyPos,
            double maxRadius,
            java.util.Set<Long> plannedStandKeys) {

        return findStandPosition(
                enemyPos,
                maxRadius,
                plannedStandKeys,
                null,
                null);
    }

    /**
     * Tries PRIMARY offsets first and FALLBACK only if that finds nothing. Both
     * passes add to the same stats.
     */
    public static class_2338 findStandPosition(
            class_2338 enemyPos,
            double maxRadius,
            java.util.Set<Long> plannedStandKeys,
            java.util.function.Predicate<class_2338> lineOfSightPredicate,
            StandStats stats) {

        class_2338 result =
                findStandPositionWithOffsets(
                        enemyPos,
                        maxRadius,
                        plannedStandKeys,
                        lineOfSightPredicate,
                        stats,
                        StandYOffsets.PRIMARY);

        if (result != null)
            return result;

        return findStandPositionWithOffsets(
                enemyPos,
                maxRadius,
                plannedStandKeys,
                lineOfSightPredicate,
                stats,
                StandYOffsets.FALLBACK);
    }

    /**
     * Same scan as findNearestStandPosition over the given offsets, but with the reach limit
     * max(1, maxRadius - 0.6) squared. maxRadius 4.5 gives 3.9² = 15.21. Planned keys are compared
     * against the candidate's own key. Only enemyPos and its method_10074 cell are skipped. Each
     * rejection is tallied in stats when stats is given.
     */
    public static class_2338
    findStandPositionWithOffsets(
            class_2338 enemyPos,
            double maxRadius,
            java.util.Set<Long> plannedStandKeys,
            java.util.function.Predicate<class_2338> lineOfSightPredicate,
            StandStats stats,
            int[] yOffsets) {

        class_638 world = MC_CLIENT.field_1687;
        if (world == null || MC_CLIENT.field_1724 == null)
            return null;

        int horizontalRadius =
                (int) Math.ceil(maxRadius);

        class_243 playerPos =
                MC_CLIENT.field_1724
                        .method_73189();

        class_2338 bestPos = null;

        double bestScore =
                Double.MAX_VALUE;

        for (int x = -horizontalRadius;
             x <= horizontalRadius;
             x++) {

            for (int z = -horizontalRadius;
                 z <= horizontalRadius;
                 z++) {

                for (int y : yOffsets) {

                    class_2338 pos =
                            enemyPos.method_10069(x, y, z);

                    if (pos.equals(enemyPos))
                        continue;

                    if (pos.equals(
                            enemyPos.method_10074()))
                        continue;

                    if (stats != null)
                        stats.scanned++;

                    if (plannedStandKeys != null &&
                            plannedStandKeys.contains(
                                    pos.method_10063())) {

                        if (stats != null)
                            stats.rejectedPlanned++;

                        continue;
                    }

                    if (!isStandable(world, pos)) {

                        if (stats != null)
                            stats.rejectedUnstandable++;

                        continue;
                    }

                    class_243 standCenter =
                            class_243.method_24953(pos)
                                    .method_1031(0.0, 1.12, 0.0);

                    double reachBudget =
                            Math.max(
                                    1.0,
                                    maxRadius - 0.6);

                    double reachSquared =
                            standCenter.method_1025(
                                    class_243.method_24953(enemyPos));

                    if (reachSquared >
                            reachBudget * reachBudget) {

                        if (stats != null)
                            stats.rejectedOutOfReach++;

                        continue;
                    }

                    boolean hasLos =
                            lineOfSightPredicate != null
                                    ? lineOfSightPredicate.test(pos)
                                    : hasLineOfSight(
                                    standCenter,
                                    class_243.method_24953(
                                            enemyPos));

                    if (!hasLos) {

                        if (stats != null)
                            stats.rejectedNoLos++;

                        continue;
                    }

                    if (stats != null)
                        stats.accepted++;

                    double distanceToPlayer =
                            class_243.method_24953(pos)
                                    .method_1025(playerPos);

                    double openPenalty =
                            hasOpenNeighborInWorld(pos)
                                    ? 24.0
                                    : 0.0;

                    double yDistance =
                            Math.abs(y);

                    // The fall penalty applies when the candidate's centre lies below the player's
                    // height minus 0.6. With the player at 70.0, a cell at 68 (68.5 < 69.4) costs
                    // 12, and a cell at 69 (69.5) does not.
                    double fallPenalty =
                            pos.method_10264() +
                                    0.5 <
                                    playerPos.field_1351 - 0.6
                                    ? 12.0
                                    : 0.0;

                    // Score = squared distance to player + 24 if a neighbour is open + 2 per unit
                    // of height offset + 12 for a fall. With equal scores the first candidate in
                    // scan order stays.
                    double score =
                            distanceToPlayer +
                                    openPenalty +
                                    yDistance * 2.0 +
                                    fallPenalty;

                    if (score < bestScore) {
                        bestScore = score;
                        bestPos = pos;
                    }
                }
            }
        }

        // Written even when no candidate was accepted, so a second pass with the same stats resets
        // selected to its own outcome.
        if (stats != null)
            stats.selected = bestPos;

        return bestPos;
    }

    /**
     * Applies the same filters and score as findStandPositionWithOffsets without stats, keeps
     * every accepted cell, and returns the maxResults cheapest. The result is always a new mutable
     * ArrayList, which findStandPositions relies on when it calls addAll.
     */
    public static List<class_2338> findSortedStandPositions(class_2338 enemyPos, double maxRadius,
                                                            java.util.Set<Long> plannedStandKeys, java.util.function.Predicate<class_2338> lineOfSightPredicate,
                                                            int maxResults, int[] yOffsets) {
        class_638 world = MC_CLIENT.field_1687;
        List<class_2338> results = new java.util.ArrayList<>();
        if (world == null || MC_CLIENT.field_1724 == null || maxResults <= 0)
            return results;

        int hr = (int) Math.ceil(maxRadius);
        class_243 playerPos = MC_CLIENT.field_1724.method_73189();
        List<double[]> scored = new java.util.ArrayList<>();
        List<class_2338> candidates = new java.util.ArrayList<>();

        for (int x = -hr; x <= hr; x++) {
            for (int z = -hr; z <= hr; z++) {
                for (int y : yOffsets) {
                    class_2338 pos = enemyPos.method_10069(x, y, z);
                    if (pos.equals(enemyPos) || pos.equals(enemyPos.method_10074()))
                        continue;
                    if (plannedStandKeys != null && plannedStandKeys.contains(pos.method_10063()))
                        continue;
                    if (!isStandable(world, pos))
                        continue;

                    class_243 standCenter = class_243.method_24953(pos).method_1031(0.0, 1.12, 0.0);
                    double reachBudget = Math.max(1.0, maxRadius - 0.6);

                    if (standCenter.method_1025(class_243.method_24953(enemyPos)) > reachBudget * reachBudget)
                        continue;

                    boolean hasLos = lineOfSightPredicate != null
                            ? lineOfSightPredicate.test(pos)
                            : hasLineOfSight(standCenter, class_243.method_24953(enemyPos));
                    if (!hasLos)
                        continue;

                    double score = class_243.method_24953(pos).method_1025(playerPos)
                            + (hasOpenNeighborInWorld(pos) ? 24.0 : 0.0)
                            + Math.abs(y) * 2.0
                            + (pos.method_10264() + 0.5 < playerPos.field_1351 - 0.6 ? 12.0 : 0.0);

                    // Pairs each score with its candidate index, stored as a double, so sorting
                    // the pairs can recover positions. List.sort is stable, so equal scores keep
                    // scan order.
                    scored.add(new double[]{score, candidates.size()});
                    candidates.add(pos);
                }
            }
        }

        scored.sort(java.util.Comparator.comparingDouble(a -> a[0]));
        for (double[] s : scored) {
            results.add(candidates.get((int) s[1]));
            if (results.size() >= maxResults)
                break;
        }

        return results;
    }

    /**
     * Long.MIN_VALUE until the first findPathWithBudget call, which sets it even when start equals
     * goal.
     */
    private static volatile long searchStartPosKey = Long.MIN_VALUE;

    public static long getSearchStartPosKey() {
        return searchStartPosKey;
    }

    /**
     * Weighted A*: f = g + 1.5·getHeuristicDistance and move cost 1.0 + 0.4·|dY|. The budget is
     * the smaller of getSearchBudget and the caller's bound, but never below 1. It returns
     * start..goal inclusive, or null on a missing world or a failure. Either way it updates
     * lastPathDiagnostics and lastFailedFootprint.
     */
    public static List<class_2338> findPathWithBudget(
            class_2338 start,
            class_2338 goal,
            int budgetBound) {

        class_638 world = MC_CLIENT.field_1687;
        if (world == null)
            return null;

        int budget =
                Math.min(
                        getSearchBudget(start, goal),
                        Math.max(1, budgetBound));

        int heuristic = Math.max(
                Math.abs(start.method_10263() -
                        goal.method_10263()),
                Math.abs(start.method_10260() -
                        goal.method_10260())) +
                Math.abs(start.method_10264() -
                        goal.method_10264()) * 2;

        searchStartPosKey = start.method_10063();

        // start == goal returns a single-element mutable list without searching and without
        // clearing VETOED_POS_KEYS.
        if (start.equals(goal)) {
            lastPathDiagnostics = new PathDiagnostics(
                    0,
                    budget,
                    true,
                    false,
                    0,
                    heuristic);
            lastFailedFootprint = null;

            return new java.util.ArrayList<>(
                    java.util.List.of(start));
        }

        java.util.Map<Long, Long> cameFrom =
                new java.util.HashMap<>();

        java.util.Map<Long, Double> gScore =
                new java.util.HashMap<>();

        java.util.Set<Long> closed =
                new java.util.HashSet<>();

        VETOED_POS_KEYS.clear();

        // Entries are {key, f as raw double bits}, and the comparator turns the bits back into
        // doubles. Bits of positive doubles would order correctly as longs too, but comparing
        // doubles states the intent.
        java.util.PriorityQueue<long[]> openSet =
                new java.util.PriorityQueue<>(
                        java.util.Comparator.comparingDouble(
                                (long[] e) -> Double.longBitsToDouble(e[1])));

        long startKey = start.method_10063();
        long goalKey = goal.method_10063();

        gScore.put(startKey, 0.0);

        openSet.add(new long[]{
                startKey,
                Double.doubleToLongBits(
                        getHeuristicDistance(start, goal)
                                * 1.5)
        });

        int expandedNodes = 0;

        // The counter also rises on the check that ends the loop. With budget 3 the checks are
        // 0<3, 1<3, 2<3, then 3<3 fails with the counter at 4, which is why the failure
        // diagnostics take min(expandedNodes, budget). Stale entries that are polled count as
        // expansions too.
        while (!openSet.isEmpty() &&
                expandedNodes++ < budget) {

            long[] currentEntry = openSet.poll();
            long currentKey = currentEntry[0];

            // The goal test happens when the goal is polled, not when it is pushed, so the first
            // time it comes out of the queue is the best route this weighted search found.
            if (currentKey == goalKey) {
                lastPathDiagnostics =
                        new PathDiagnostics(
                                expandedNodes,
                                budget,
                                true,
                                false,
                                openSet.size(),
                                heuristic);

                lastFailedFootprint = null;

                return reconstructPath(
                        cameFrom,
                        currentKey,
                        start);
            }

            // Keys can be pushed more than once when a cheaper route appears. Later copies fail
            // closed.add and are dropped, so no separate decrease-key step is needed.
            if (!closed.add(currentKey))
                continue;

            class_2338 currentPos =
                    class_2338.method_10092(currentKey);

            // Every key taken from the queue already has a gScore, because start gets 0 before it
            // is pushed and each neighbour is stored before it is pushed.
            double currentCost =
                    gScore.getOrDefault(
                            currentKey,
                            Double.MAX_VALUE);

            for (class_2338 neighbor :
                    getNeighborMoves(world, currentPos)) {

                long neighborKey =
                        neighbor.method_10063();

                if (closed.contains(neighborKey))
                    continue;

                int dY = Math.abs(
                        neighbor.method_10264() -
                                currentPos.method_10264());

                double moveCost = 1.0 + 0.4 * dY;
                double tentative =
                        currentCost + moveCost;

                double neighborCost =
                        gScore.getOrDefault(
                                neighborKey,
                                Double.MAX_VALUE);

                // Only a strictly cheaper route replaces the parent link, so with equal costs the
                // first discovered parent stays.
                if (tentative >= neighborCost)
                    continue;

                cameFrom.put(
                        neighborKey,
                        currentKey);

                gScore.put(
                        neighborKey,
                        tentative);

                double fScore =
                        tentative +
                                getHeuristicDistance(
                                        neighbor,
                                        goal) * 1.5;

                openSet.add(new long[]{
                        neighborKey,
                        Double.doubleToLongBits(fScore)
                });
            }
        }

        // budgetExhausted is true exactly when entries were still queued, which can only happen
        // when the budget stopped the loop.
        lastPathDiagnostics =
                new PathDiagnostics(
                        Math.min(expandedNodes, budget),
                        budget,
                        false,
                        !openSet.isEmpty(),
                        openSet.size(),
                        heuristic);

        // Concatenates closed keys, every queued entry and the vetoed keys, so the same key can
        // appear more than once.
        long[] footprint =
                new long[closed.size() + openSet.size() + VETOED_POS_KEYS.size()];

        int footIndex = 0;

        for (long key : closed)
            footprint[footIndex++] = key;

        for (long[] entry : openSet)
            footprint[footIndex++] = entry[0];

        for (long key : VETOED_POS_KEYS)
            footprint[footIndex++] = key;

        lastFailedFootprint = footprint;

        return null;
    }

    /**
     * A null raw counts as empty. With no vetoes, raw is returned unchanged, even if null.
     * Example: five raw keys and two vetoes make a seven-element array, raw keys first.
     */
    private static long[] appendVetoedKeys(long[] raw) {
        if (VETOED_POS_KEYS.isEmpty())
            return raw;
        long[] merged = new long[(raw == null ? 0 : raw.length) + VETOED_POS_KEYS.size()];
        int i = 0;
        if (raw != null)
            for (long k : raw)
                merged[i++] = k;
        for (long k : VETOED_POS_KEYS)
            merged[i++] = k;
        return merged;
    }

    /**
     * Returns the stored array itself, so changes by a caller show up to later callers until the
     * next search replaces it.
     */
    public static long[] getLastFailedFootprint() {
        return lastFailedFootprint;
    }

    /**
     * Wraps baseTerrain for WalkableRegionAnalyzer. canStandOn refuses cells whose collision top
     * lies strictly between 0.26 and 0.8 and otherwise asks the base. isThinCollision is true for
     * non-empty collision no higher than 0.26. One mutable position is reused by every method of
     * the returned object.
     */
    public static WalkableRegionAnalyzer.Terrain createPartialHeightTerrain(
            class_1922 blockView,
            WalkableRegionAnalyzer.Terrain baseTerrain) {

        class_2338.class_2339 mutable =
                new class_2338.class_2339();

        return new WalkableRegionAnalyzer.Terrain() {

            @Override
            public boolean solid(
                    int x,
                    int y,
                    int z) {
                return baseTerrain.solid(x, y, z);
            }

            @Override
            public boolean canStandOn(
                    int x,
                    int y,
                    int z) {

                mutable.method_10103(x, y, z);

                class_2680 state =
                        blockView.method_8320(mutable);

                class_265 shape =
                        state.method_26220(
                                blockView,
                                mutable);

                // A top of 0.5 is refused here. 0.125 and 1.0 both fall through to baseTerrain,
                // which decides those cells.
                if (!shape.method_1110() &&
                        shape.method_1105(
                                class_2350.class_2351.field_11052) > 0.26 &&
                        shape.method_1105(
                                class_2350.class_2351.field_11052) < 0.8) {

                    return false;
                }

                return baseTerrain.canStandOn(x, y, z);
            }

            @Override
            public boolean isThinCollision(
                    int x,
                    int y,
                    int z) {

                mutable.method_10103(x, y, z);

                class_2680 state =
                        blockView.method_8320(mutable);

                class_265 shape =
                        state.method_26220(
                                blockView,
                                mutable);

                if (shape.method_1110())
                    return false;

                return shape.method_1105(
                        class_2350.class_2351.field_11052) <= 0.26;
            }

            @Override
            public boolean isHoneyBlock(
                    int x,
                    int y,
                    int z) {

                mutable.method_10103(x, y, z);

                return blockView.method_8320(mutable)
                        .method_27852(
                                class_2246.field_21211);
            }
        };
    }

    /**
     * Wraps baseTerrain so that cells holding any fluid can never be stood on, except the one cell
     * the inline comment names. solid and isThinCollision are passed through unchanged.
     */
    public static WalkableRegionAnalyzer.Terrain createFluidFilteredTerrain(
            class_1922 blockView,
            WalkableRegionAnalyzer.Terrain baseTerrain,
            class_2338 originPos) {

        class_2338.class_2339 mutable =
                new class_2338.class_2339();

        return new WalkableRegionAnalyzer.Terrain() {

            @Override
            public boolean solid(
                    int x,
                    int y,
                    int z) {

                return baseTerrain.solid(x, y, z);
            }

            @Override
            public boolean canStandOn(
                    int x,
                    int y,
                    int z) {

                mutable.method_10103(x, y, z);

                class_3610 fluid =
                        blockView.method_8316(mutable);

                // Fluid cells are rejected except the one directly below the origin.
                if (!fluid.method_15769()) {
                    if (x != originPos.method_10263() ||
                            y != originPos.method_10264() - 1 ||
                            z != originPos.method_10260()) {
                        return false;
                    }
                }

                return baseTerrain.canStandOn(x, y, z);
            }

            @Override
            public boolean isThinCollision(
                    int x,
                    int y,
                    int z) {

                return baseTerrain.isThinCollision(x, y, z);
            }
        };
    }

    /**
     * Walks backward from to: a probed cell joins the set when its own getNeighborMoves contains
     * the current cell. It returns true when to is not standable, or when the walk ends without
     * meeting from. Reaching from, hitting maxNodes, a null world or from equal to to all return
     * false. Expansions here also update the gap-jump counters and VETOED_POS_KEYS.
     */
    public static boolean isDisconnectedFrom(
            class_2338 from,
            class_2338 to,
            int maxNodes) {

        class_638 world = MC_CLIENT.field_1687;
        if (world == null) return false;
        if (to.equals(from)) return false;

        if (!isStandable(world, to)) {
            return true;
        }

        java.util.HashSet<Long> visited = new java.util.HashSet<>();
        java.util.ArrayDeque<class_2338> queue = new java.util.ArrayDeque<>();
        java.util.HashMap<Long, java.util.List<class_2338>> neighborCache = new java.util.HashMap<>();

        visited.add(to.method_10063());
        queue.add(to);

        while (!queue.isEmpty()) {
            if (visited.size() >= maxNodes) return false;
            class_2338 current = queue.poll();

            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if (dx == 0 && dz == 0) continue;

                    // On the outer ring only straight two-block offsets are probed.
                    boolean onOuterRing = Math.abs(dx) == 2 || Math.abs(dz) == 2;
                    boolean singleAxis = (Math.abs(dx) == 2 && dz == 0) || (Math.abs(dz) == 2 && dx == 0);
                    if (onOuterRing && !singleAxis) continue;

                    // Moves change height by +1 at most and drop by 2 at most, so a predecessor
                    // sits between 1 below and 2 above. Each cell probes 12 columns at 4 heights,
                    // 48 cells in all.
                    for (int dy = -1; dy <= 2; dy++) {
                        class_2338 offsetPos = current.method_10069(dx, dy, dz);
                        if (visited.contains(offsetPos.method_10063())) continue;
                        if (!isStandable(world, offsetPos)) continue;

                        // Neighbour lists are cached per probed key for this call only, since the
                        // same cell can be probed from several queued cells.
                        java.util.List<class_2338> nb = neighborCache.computeIfAbsent(
                                offsetPos.method_10063(),
                                k -> getNeighborMoves(world, offsetPos)
                        );
                        if (nb.contains(current)) {
                            if (offsetPos.equals(from)) return false;
                            visited.add(offsetPos.method_10063());
                            queue.add(offsetPos);
                        }
                    }
                }
            }
        }

        return !visited.contains(from.method_10063());
    }

    /**
     * Only targets at least two levels above start are tested. Anything lower returns false
     * without building a terrain view. The answer is true only for the UNREACHABLE_FROM_BELOW
     * verdict of PlateauReachUtils.
     */
    public static boolean isUnreachableFromBelow(
            class_2338 start,
            class_2338 target,
            int probeAhead) {
        class_638 world = MC_CLIENT.field_1687;
        if (world == null || target.method_10264() < start.method_10264() + 2)
            return false;
        WalkableRegionAnalyzer.Terrain terrain = createTerrainView(world);
        return PlateauReachUtils.analyzePlateau(
                terrain,
                start.method_10264(),
                target.method_10263(),
                target.method_10264(),
                target.method_10260(),
                probeAhead).verdict() == PlateauReachUtils.Verdict.UNREACHABLE_FROM_BELOW;
    }

    /**
     * Exposes the router's block tests as a WalkableRegionAnalyzer.Terrain. solid counts hazards
     * and partial-height blocks as solid even when they have no collision. canStandOn refuses
     * doors and the class_2211 blocks, fluid cells without collision, and fluid-free hazards. It
     * accepts thin blocks only over something standable, then defers to solid.
     */
    public static WalkableRegionAnalyzer.Terrain createTerrainView(
            class_1922 blockView) {

        class_2338.class_2339 mutable =
                new class_2338.class_2339();

        return new WalkableRegionAnalyzer.Terrain() {

            @Override
            public boolean solid(
                    int x,
                    int y,
                    int z) {
                mutable.method_10103(x, y, z);
                class_2680 state =
                        blockView.method_8320(
                                mutable);
                if (WalkRouteFinder.isHazardBlock(state) ||
                        WalkRouteFinder.isPartialHeightBlock(state))
                    return true;
                return !state.method_26220(
                        blockView,
                        mutable).method_1110();
            }

            @Override
            public boolean canStandOn(
                    int x,
                    int y,
                    int z) {
                mutable.method_10103(x, y, z);

                class_2680 state =
                        blockView.method_8320(
                                mutable);

                if (WalkRouteFinder.isBambooOrDoor(state))
                    return false;

                if (!state.method_26227().method_15769() &&
                        state.method_26220(
                                blockView,
                                mutable).method_1110()) {
                    return false;
                }

                // Only hazards without fluid are refused here. A fluid cell with collision
                // continues, and solid returns true for it because isHazardBlock flags any fluid.
                if (WalkRouteFinder.isHazardBlock(state) && state.method_26227().method_15769())
                    return false;

                class_265 shape =
                        state.method_26220(
                                blockView,
                                mutable);

                boolean thinBlock =
                        !shape.method_1110() &&
                                shape.method_1105(
                                        class_2350.class_2351.field_11052) <= 0.26;

                // A thin collision only counts when the cell below can be stood on.
                if (thinBlock) {
                    // The recursion moves the shared mutable position to y - 1, so state and shape
                    // are read before it, and solid resets the position itself. A stack of thin
                    // blocks recurses down until it reaches a cell that is not thin.
                    if (!canStandOn(
                            x,
                            y - 1,
                            z)) {
                        return false;
                    }
                }

                if (WalkRouteFinder.isPartialHeightBlock(state) && !(state.method_26204() instanceof class_2377))
                    return false;

                return solid(x, y, z);
            }
        };
    }

}
