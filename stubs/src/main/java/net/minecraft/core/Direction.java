// Stand-in for Minecraft's direction (Mojang name), the only direction type of the stand-in.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    public enum class_2351 { field_11048, field_11052, field_11051 }
    public final int dx;
    public final int dy;
    public final int dz;
    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }
    public int get3DDataValue() { return ordinal(); }
    public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }
}
