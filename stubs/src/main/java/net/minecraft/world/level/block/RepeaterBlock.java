// Stand-in for Minecraft's repeater (Mojang name).
package net.minecraft.world.level.block;

import net.minecraft.class_2769;
import net.minecraft.core.Direction;

public class RepeaterBlock extends HorizontalDirectionalBlock {
    public static final class_2769<Integer> DELAY = class_2769.range("delay", 1, 4);
    public static final class_2769<Boolean> LOCKED = new class_2769<>("locked", false, true);
    public static final class_2769<Boolean> POWERED = new class_2769<>("powered", false, true);
    public RepeaterBlock() { super("repeater", FACING, Direction.NORTH, DELAY, 1, LOCKED, false, POWERED, false); }
}
