/*
 * Builds a test world from a text grid, puts a player at its start into the game client, and
 * prints what each route-finding query answers for it. Each data line is one row at the current z,
 * with x as the column index; a blank line that closes a run of rows starts the next layer, one y
 * higher. Characters map to blocks through BLOCKS, and S, G and T mark the start, goal and target.
 * The client gets the world and the player before any query runs, since findPath and the stand
 * searches are handed positions only.
 */
package com.calritia.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.calritia.client.utils.MoveRules;
import com.calritia.client.utils.WalkRouteFinder;

import net.minecraft.Player;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Plays the game's part for the route-finding jobs: reads a world from a text file (see README.md),
 * puts it and the player into the client, and prints what the jobs answer.
 */
public final class RouteExample {
    /**
     * Water and '~' share one block, and '~' only sets its LEVEL to 4. Cells marked '.', S, G or T
     * are left unset in the world.
     */
    private static final Map<Character, class_2680> BLOCKS = Map.of(
            '#', class_2246.STONE.defaultState(),
            '_', class_2246.SLAB.defaultState(),
            'w', class_2246.field_10382.defaultState(),
            '~', class_2246.field_10382.defaultState().with(class_2741.LEVEL, 4),
            'L', class_2246.field_10164.defaultState(),
            'H', class_2246.HOPPER.defaultState(),
            'I', class_2246.ICE.defaultState());

    private RouteExample() {
    }

    public static void main(String[] args) throws IOException {
        // Without an argument, the file is read relative to the working directory.
        Path file = Path.of(args.length > 0 ? args[0] : "example/world.txt");
        class_638 world = new class_638();
        // A letter that appears twice keeps its last position.
        class_2338 start = null, goal = null, target = null;
        int y = 0, z = 0;
        for (String line : Files.readAllLines(file)) {
            // Comment lines are skipped without moving z, so they can sit between rows.
            if (line.startsWith(";"))
                continue;
            if (line.isBlank()) {
                // Only a blank line after at least one row raises y, so repeated blank lines or
                // blank lines before the first row add no empty layer.
                y += z > 0 ? 1 : 0;
                z = 0;
                continue;
            }
            for (int x = 0; x < line.length(); x++) {
                char c = line.charAt(x);
                class_2338 pos = new class_2338(x, y, z);
                if (BLOCKS.containsKey(c))
                    world.set(pos, BLOCKS.get(c));
                else if (c == 'S')
                    start = pos;
                else if (c == 'G')
                    goal = pos;
                else if (c == 'T')
                    target = pos;
                else if (c != '.')
                    throw new IllegalArgumentException("unknown block '" + c + "' in " + file);
            }
            z++;
        }
        if (start == null || goal == null || target == null)
            throw new IllegalArgumentException(file + " needs a start S, a goal G and a target T");

        class_310 client = class_310.method_1551();
        client.field_1687 = world;
        // The player stands at the horizontal centre of the start cell, on its floor: start (2, 1,
        // 3) gives (2.5, 1.0, 3.5).
        client.field_1724 = new Player(new class_243(start.method_10263() + 0.5, start.method_10264(),
                start.method_10260() + 0.5));

        List<class_2338> path = WalkRouteFinder.findPath(start, goal);
        System.out.println("route " + start + " -> " + goal + ": " + path);
        System.out.println("diagnostics: " + WalkRouteFinder.getLastPathDiagnostics());
        // The failed footprint is only read when no route was found.
        if (path == null)
            System.out.println("footprint: " + WalkRouteFinder.getLastFailedFootprint().length + " keys");
        WalkRouteFinder.RoutePreflight preflight = WalkRouteFinder.preflightRoute(
                world, path, Set.of(), Set.of(), MoveRules.Hint.NONE);
        System.out.println("preflight: executable=" + preflight.executable() + " failedIndex="
                + preflight.failedIndex() + " result=" + preflight.failure());

        WalkRouteFinder.StandStats stats = new WalkRouteFinder.StandStats();
        class_2338 stand = WalkRouteFinder.findStandPosition(target, 4.5, Set.of(), null, stats);
        System.out.println("stand near target " + target + ": " + stand + " (" + stats + ")");
        System.out.println("ranked stands: " + WalkRouteFinder.findSortedStandPositions(
                target, 4.5, Set.of(), null, 3, WalkRouteFinder.STAND_Y_OFFSETS_NARROW));
        System.out.println("goal disconnected from start: " + WalkRouteFinder.isDisconnectedFrom(start, goal, 10_000));
        System.out.println("target unreachable from below: " + WalkRouteFinder.isUnreachableFromBelow(start, target, 4));
        System.out.println("stand reject reason at goal: " + WalkRouteFinder.getStandRejectReason(world, goal));
    }
}
