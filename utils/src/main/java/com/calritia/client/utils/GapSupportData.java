package com.calritia.client.utils;

/** What the landing of a jump or a drop offers: certified, or the first reason it is not. */
public record GapSupportData(String rejectReason) {

    /**
     * The ground top must reach 0.8, as a floor must in getStandRejectReason, body and head must be
     * clear, and a GAP_JUMP needs the cell past its landing standable, so that it cannot overshoot.
     */
    public static GapSupportData evaluateGapSupport(
            MoveRules.Kind kind,
            long fromKey,
            long toKey,
            double groundTop,
            double bodyTop,
            boolean bodyClear,
            boolean headClear,
            boolean beyondOpen) {
        if (groundTop < 0.8)
            return new GapSupportData("NO_GROUND");
        if (!bodyClear)
            return new GapSupportData("BODY_BLOCKED");
        if (!headClear)
            return new GapSupportData("HEAD_BLOCKED");
        if (kind == MoveRules.Kind.GAP_JUMP && beyondOpen)
            return new GapSupportData("OVERSHOOT");
        return new GapSupportData(null);
    }

    public boolean isCertified() {
        return rejectReason == null;
    }

    public GapSupportData withReject(String reason) {
        return new GapSupportData(reason);
    }
}
