// Stand-in for Minecraft's block facing one of four sides (Mojang name).
package net.minecraft.world.level.block;

import net.minecraft.*;
import net.minecraft.core.Direction;

public abstract class HorizontalDirectionalBlock extends class_2248 {
    public static final class_2769<Direction> FACING = new class_2769<>("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    protected HorizontalDirectionalBlock(String id, Object... properties) { super(id, null, properties); }
}
