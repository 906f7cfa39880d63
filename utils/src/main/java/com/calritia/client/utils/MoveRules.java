package com.calritia.client.utils;

/**
 * The rules for one move of a route: what kind of move a delta is, how it is carried out, and the
 * first rule that its edge breaks.
 */
public final class MoveRules {

    /** The flags that WalkRouteFinder.classifyStep collects for one move, in its order. */
    public record Edge(
            int dX,
            int dY,
            int dZ,
            boolean targetStandable,
            boolean targetBodyClear,
            boolean targetHeadClear,
            boolean targetGroundSolid,
            boolean groundLocked,
            boolean diagonalClear,
            boolean corridorClear,
            boolean plannedGround,
            boolean lowerHazard,
            boolean openNeighbor,
            boolean takeoffClear,
            boolean descentCornerClear,
            Hint hint) {
    }

    /**
     * One kind per move that getNeighborMoves makes: a flat step, a flat diagonal, one up, one or
     * two down, and two cells straight landing level or one lower. Any other delta is UNSUPPORTED.
     */
    public enum Kind {
        FLAT,
        DIAGONAL,
        STEP_UP,
        DROP,
        GAP_JUMP,
        UNSUPPORTED
    }

    public enum Primitive {
        WALK,
        JUMP,
        FALL,
        SPRINT_JUMP
    }

    public enum Result {
        OK,
        UNSUPPORTED_GEOMETRY,
        TARGET_NOT_STANDABLE,
        BODY_BLOCKED,
        HEAD_BLOCKED,
        NO_SOLID_GROUND,
        GROUND_LOCKED,
        PLANNED_GROUND,
        LOWER_HAZARD,
        DIAGONAL_BLOCKED,
        CORRIDOR_BLOCKED,
        TAKEOFF_BLOCKED,
        DESCENT_CORNER_BLOCKED,
        OPEN_LANDING
    }

    public enum Hint {
        NONE
    }

    private MoveRules() {
    }

    public static Kind classifyEdge(Edge edge) {
        int absDX = Math.abs(edge.dX()), absDZ = Math.abs(edge.dZ()), dY = edge.dY();
        if (absDX + absDZ == 1)
            return dY == 0 ? Kind.FLAT : dY == 1 ? Kind.STEP_UP : dY == -1 || dY == -2 ? Kind.DROP : Kind.UNSUPPORTED;
        if (absDX == 1 && absDZ == 1 && dY == 0)
            return Kind.DIAGONAL;
        if (absDX + absDZ == 2 && absDX != absDZ && (dY == 0 || dY == -1))
            return Kind.GAP_JUMP;
        return Kind.UNSUPPORTED;
    }

    public static Primitive getPrimitiveForKind(Kind kind) {
        return switch (kind) {
            case FLAT, DIAGONAL -> Primitive.WALK;
            case STEP_UP -> Primitive.JUMP;
            case DROP -> Primitive.FALL;
            case GAP_JUMP -> Primitive.SPRINT_JUMP;
            case UNSUPPORTED -> null;
        };
    }

    public static boolean hasPrimitive(Kind kind) {
        return getPrimitiveForKind(kind) != null;
    }

    /**
     * The target must be standable with a clear body and head over solid ground that is neither
     * reserved, planned nor a hazard. A diagonal needs its corners, a jump its corridor, a jump or a
     * step up its takeoff room, a descent its corner, and a drop of two a landing with no open side.
     */
    public static Result evaluateEdge(Edge edge) {
        Kind kind = classifyEdge(edge);
        if (kind == Kind.UNSUPPORTED)
            return Result.UNSUPPORTED_GEOMETRY;
        if (!edge.targetStandable())
            return Result.TARGET_NOT_STANDABLE;
        if (!edge.targetBodyClear())
            return Result.BODY_BLOCKED;
        if (!edge.targetHeadClear())
            return Result.HEAD_BLOCKED;
        if (!edge.targetGroundSolid())
            return Result.NO_SOLID_GROUND;
        if (edge.groundLocked())
            return Result.GROUND_LOCKED;
        if (edge.plannedGround())
            return Result.PLANNED_GROUND;
        if (edge.lowerHazard())
            return Result.LOWER_HAZARD;
        if (kind == Kind.DIAGONAL && !edge.diagonalClear())
            return Result.DIAGONAL_BLOCKED;
        if (kind == Kind.GAP_JUMP && !edge.corridorClear())
            return Result.CORRIDOR_BLOCKED;
        if ((kind == Kind.GAP_JUMP || kind == Kind.STEP_UP) && !edge.takeoffClear())
            return Result.TAKEOFF_BLOCKED;
        if (edge.dY() < 0 && !edge.descentCornerClear())
            return Result.DESCENT_CORNER_BLOCKED;
        if (kind == Kind.DROP && edge.dY() == -2 && edge.openNeighbor())
            return Result.OPEN_LANDING;
        return Result.OK;
    }
}
