/*
 * Runs WalkRouteFinder's per-cell predicates on small TestWorld layouts: each test lays a floor,
 * sets a few blocks, then asserts the answer at chosen positions. The slippery and open-neighbour
 * tests also pass a null world and expect false.
 */
package com.calritia.client.utils;

import static com.calritia.client.utils.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2275;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2413;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_3830;
import net.minecraft.class_3922;
import net.minecraft.class_3962;
import net.minecraft.class_5635;

class BlockPredicatesTest {

    @Test
    void unsafeSlipperyStandNeedsASlipperyFloorBesideFluid() {
        // Both ice cells start with nothing fluid near them, so the stand over (1,0,1) is not yet
        // unsafe.
        TestWorld w = new TestWorld().floor(0, 0, 6, 6).set(1, 0, 1, class_2246.ICE).set(4, 0, 1, class_2246.ICE);
        assertFalse(WalkRouteFinder.isUnsafeSlipperyStand(w.world, pos(1, 1, 1)), "ice, no fluid");

        // The block at (1,1,2) makes the ice stand unsafe, while (0,1,2), beside the same block
        // but over an ordinary floor cell, stays safe, so the floor must be slippery as well.
        w.set(1, 1, 2, class_2246.field_10382);
        assertTrue(WalkRouteFinder.isUnsafeSlipperyStand(w.world, pos(1, 1, 1)), "beside water");
        assertFalse(WalkRouteFinder.isUnsafeSlipperyStand(w.world, pos(0, 1, 2)), "stone floor beside water");

        // Level 3 at (4,1,3) is two cells from the stand at (4,1,1), with air at (4,1,2) between,
        // and still counts; level 1 in the same cell does not.
        w.set(4, 1, 3, class_2246.field_10382.defaultState().with(class_2741.LEVEL, 3));
        assertTrue(WalkRouteFinder.isUnsafeSlipperyStand(w.world, pos(4, 1, 1)), "beside air beside flowing water");
        w.set(4, 1, 3, class_2246.field_10382.defaultState().with(class_2741.LEVEL, 1));
        assertFalse(WalkRouteFinder.isUnsafeSlipperyStand(w.world, pos(4, 1, 1)), "level 1 is not flowing enough");
        assertFalse(WalkRouteFinder.isUnsafeSlipperyStand(null, pos(4, 1, 1)));
    }

    @Test
    void openHorizontalNeighborIsADropOrAPartialBlockBeside() {
        // The centre (2,1,2) has floor on every side, while (4,1,2) is on the edge, where the next
        // cell has no floor.
        TestWorld w = new TestWorld().floor(0, 0, 4, 4);
        assertFalse(WalkRouteFinder.hasOpenHorizontalNeighbor(w.world, pos(2, 1, 2)));
        assertTrue(WalkRouteFinder.hasOpenHorizontalNeighbor(w.world, pos(4, 1, 2)), "floor edge");
        // One partial block at (2,1,3) is enough to open the centre, and the overload that takes
        // only a position is expected to agree.
        w.set(2, 1, 3, new class_2354());
        assertTrue(WalkRouteFinder.hasOpenHorizontalNeighbor(w.world, pos(2, 1, 2)), "fence beside");
        assertTrue(WalkRouteFinder.hasOpenNeighborInWorld(pos(2, 1, 2)));
        assertFalse(WalkRouteFinder.hasOpenHorizontalNeighbor(null, pos(2, 1, 2)));
    }

    @Test
    void partialHeightBlocksAndTheirTwoExceptions() {
        class_2680 gate = new class_2349().defaultState();
        class_2680 trapdoor = new class_2533().defaultState();
        for (class_2248 block : List.of(class_2246.HOPPER, new class_2354(), new class_2544(), new class_2275(), new class_3962()))
            assertTrue(WalkRouteFinder.isPartialHeightBlock(block.defaultState()));
        assertTrue(WalkRouteFinder.isPartialHeightBlock(gate));
        // Two states drop out: a gate with open true, and a closed trapdoor whose half is
        // field_12617, the top; opening that top trapdoor makes it partial again.
        assertFalse(WalkRouteFinder.isPartialHeightBlock(gate.with(class_2741.field_12537, true)), "open gate");
        assertTrue(WalkRouteFinder.isPartialHeightBlock(trapdoor));
        class_2680 topTrapdoor = trapdoor.with(class_2741.field_12518, class_2760.field_12617);
        assertFalse(WalkRouteFinder.isPartialHeightBlock(topTrapdoor), "closed trapdoor in the top half");
        assertTrue(WalkRouteFinder.isPartialHeightBlock(topTrapdoor.with(class_2741.field_12537, true)));
        assertFalse(WalkRouteFinder.isPartialHeightBlock(class_2246.STONE.defaultState()));
    }

    @Test
    void hazardsAreFluidsAndTheHarmfulBlocks() {
        for (class_2248 block : List.of(class_2246.field_10382, class_2246.field_10164, class_2246.field_10036,
                class_2246.field_22089, class_2246.field_10606, class_2246.field_10343, new class_2266(), new class_2413(),
                new class_5635(), new class_3830(), new class_3922()))
            assertTrue(WalkRouteFinder.isHazardBlock(block.defaultState()));
        // Waterlogged true alone turns an otherwise harmless stone state into a hazard.
        assertTrue(WalkRouteFinder.isHazardBlock(class_2246.STONE.defaultState().with(class_2741.field_12508, true)));
        assertFalse(WalkRouteFinder.isHazardBlock(class_2246.STONE.defaultState()));
        assertFalse(WalkRouteFinder.isHazardBlock(class_2246.AIR.defaultState()));
    }

    @Test
    void safeLowBlocksAreThinAndWhole() {
        TestWorld w = new TestWorld().floor(0, 0, 5, 0)
                .set(0, 1, 0, TestWorld.PLATE)
                .set(1, 1, 0, class_2246.STONE)
                .set(3, 1, 0, new class_2533())
                .set(4, 1, 0, TestWorld.PLATE.defaultState().with(class_2741.field_12508, true))
                .set(5, 1, 0, new class_2248(class_265.box(0, 0, 0, 1, 0.125, 1), 0.6f, false, true,
                        java.util.Map.of(class_2741.LEVEL, 8)));
        // By x: the plate at 0 and the waterlogged plate at 4 are safe; stone at 1, the empty cell
        // at 2, the trapdoor at 3 and the 0.125-high block carrying level 8 at 5 are not.
        boolean[] expected = {true, false, false, false, true, false};
        for (int x = 0; x < expected.length; x++)
            assertEquals(expected[x], WalkRouteFinder.isSafeLowBlock(w.world, pos(x, 1, 0)), "x " + x);
    }

    @Test
    void waterOverSolidFloor() {
        // The same fluid is set at x 0 and x 1, but x 1 rests on a hopper, so only x 0 has a solid
        // floor; x 2 holds no fluid at all.
        TestWorld w = new TestWorld().floor(0, 0, 2, 0).set(1, 0, 0, class_2246.HOPPER)
                .set(0, 1, 0, class_2246.field_10382).set(1, 1, 0, class_2246.field_10382);
        assertTrue(WalkRouteFinder.isWaterOverSolidFloor(w.world, pos(0, 1, 0)));
        assertFalse(WalkRouteFinder.isWaterOverSolidFloor(w.world, pos(1, 1, 0)), "hopper floor");
        assertFalse(WalkRouteFinder.isWaterOverSolidFloor(w.world, pos(2, 1, 0)), "air");
    }
}
