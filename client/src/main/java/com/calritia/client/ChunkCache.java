package com.calritia.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.Player;

/**
 * The owner that the three checks share: the planned positions with their target states, and what
 * is known of them. Each method reads its arguments from the array that its caller builds and does
 * not read the key it is handed.
 */
public class ChunkCache {
    final List<class_2338> positions;
    /** The target state of each planned position, by plan index. */
    final List<class_2680> blockStates;
    /** The positions already done. */
    final Set<Long> loadedKeys = new HashSet<>();
    /** The states last seen, by packed position. */
    final Map<Long, class_2680> cachedStates = new HashMap<>();
    final Map<Long, Snapshot> snapshots = new HashMap<>();
    final LongKeyMap longMap = new LongKeyMap();
    final SupportChecker supportChecker = new SupportChecker();
    /** While set, a block needs a neighbour to be placed against. */
    boolean locked;
    final Checker checker;
    final PlacementRule placementRule;
    final CollisionCheck collisionCheck;

    public ChunkCache(List<class_2338> positions, List<class_2680> blockStates) {
        this.positions = List.copyOf(positions);
        this.blockStates = List.copyOf(blockStates);
        this.checker = new BlockCollisionQuery(this);
        this.placementRule = new BlockReplaceRule(this);
        this.collisionCheck = new ResolvedMemberCache(this);
    }

    /** Arguments: position, key. The first plan index of the position, or -1. */
    int findIndex(Object[] args) {
        return positions.indexOf((class_2338) args[0]);
    }

    /** Arguments: packed position, key. */
    boolean hasEntry(Object[] args) {
        return findPosition(args) >= 0;
    }

    /** Arguments: packed position, key. The first plan index of the position, or -1. */
    int findPosition(Object[] args) {
        return positions.indexOf(class_2338.method_10092((long) args[0]));
    }

    /** Arguments: packed position, key. The last plan index of the position, or -1. */
    int lookupIndex(Object[] args) {
        return positions.lastIndexOf(class_2338.method_10092((long) args[0]));
    }

    /** The plan index of a packed position, or -1. */
    long mapIndex(long packedPos) {
        return findPosition(new Object[] {packedPos, 0L});
    }

    /**
     * Arguments: key, position, state. True when the state can go into the cell: it has no
     * collision, or the player's feet and head are elsewhere.
     */
    boolean hasCollision(Object[] args) {
        class_2338 pos = (class_2338) args[1];
        Player player = ClientHolder.client.field_1724;
        if (player == null || ((class_2680) args[2]).method_26220(ClientHolder.client.field_1687, pos).method_1110())
            return true;
        class_243 at = player.method_73189();
        class_2338 feet = new class_2338((int) Math.floor(at.x), (int) Math.floor(at.field_1351), (int) Math.floor(at.z));
        return !pos.equals(feet) && !pos.equals(feet.method_10084());
    }

    /** Arguments: state, key. True when the state holds a placed block. */
    static boolean testState(Object[] args) {
        return args[0] != null && BlockPredicate.blocksMotion(new Object[] {args[1], args[0]});
    }

    /** Arguments: state, key. The item that places the state's block. */
    static class_1792 itemFor(Object[] args) {
        return new class_1792(((class_2680) args[0]).method_26204());
    }

    /** Arguments: key, item. True when there is a player and the item places a block. */
    boolean canUseItem(Object[] args) {
        return ClientHolder.client.field_1724 != null && ((class_1792) args[1]).block() != class_2246.AIR;
    }

    /** Arguments: key, position, snapshot. True when the position is already done. */
    boolean isBlocking(Object[] args) {
        return loadedKeys.contains(((class_2338) args[1]).method_10063());
    }

    /** Arguments: key. */
    boolean isLocked(Object[] args) {
        return locked;
    }
}
