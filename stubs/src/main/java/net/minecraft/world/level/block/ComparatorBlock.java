// Stand-in for Minecraft's comparator (Mojang name).
package net.minecraft.world.level.block;

import net.minecraft.class_2769;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ComparatorMode;

public class ComparatorBlock extends HorizontalDirectionalBlock {
    public static final class_2769<ComparatorMode> MODE = new class_2769<>("mode", ComparatorMode.values());
    /**
     * Lacks the powered property Minecraft's comparator has.
     */
    public ComparatorBlock() { super("comparator", FACING, Direction.NORTH, MODE, ComparatorMode.COMPARE); }
}
