// Stand-in for Minecraft's piston (Mojang name).
package net.minecraft.world.level.block.piston;

import net.minecraft.*;
import net.minecraft.core.Direction;

public class PistonBaseBlock extends class_2248 {
    public static final class_2769<Direction> FACING = new class_2769<>("facing", Direction.values());
    public static final class_2769<Boolean> EXTENDED = new class_2769<>("extended", false, true);
    /**
     * Has no sticky flag, unlike Minecraft's constructor.
     */
    public PistonBaseBlock() { super("piston", null, FACING, Direction.NORTH, EXTENDED, false); }
}
