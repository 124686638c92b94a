// Stand-in for Minecraft's hopper (Mojang name): it faces down or a side, never up.
package net.minecraft.world.level.block;

import net.minecraft.*;
import net.minecraft.core.Direction;

public class HopperBlock extends class_2248 {
    public static final class_2769<Direction> FACING = new class_2769<>("facing", Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final class_2769<Boolean> ENABLED = new class_2769<>("enabled", true, false);
    public HopperBlock() { super("hopper", null, FACING, Direction.DOWN, ENABLED, true); }
}
