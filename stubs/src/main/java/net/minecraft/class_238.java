// Stand-in for the game's box (not the game's code): see README.md.
package net.minecraft;

/** An axis-aligned box: field_1323/field_1320 are min/max x, field_1321/field_1324 min/max z. */
public final class class_238 {
    public final double field_1323;
    public final double minY;
    public final double field_1321;
    public final double field_1320;
    public final double maxY;
    public final double field_1324;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_1323 = minX;
        this.minY = minY;
        this.field_1321 = minZ;
        this.field_1320 = maxX;
        this.maxY = maxY;
        this.field_1324 = maxZ;
    }
}
