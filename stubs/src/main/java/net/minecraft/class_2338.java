// Stand-in for Minecraft's block position.
package net.minecraft;

import net.minecraft.core.Direction;

public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10062() { return this; }
    public class_2338 method_10093(Direction side) { return new class_2338(x + side.dx, y + side.dy, z + side.dz); }
}
