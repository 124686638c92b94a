// Stand-in for Minecraft's detector rail (Mojang name): straight shapes only.
package net.minecraft.world.level.block;

import net.minecraft.*;
import net.minecraft.world.level.block.state.properties.RailShape;

public class DetectorRailBlock extends class_2241 {
    public static final class_2769<RailShape> SHAPE = new class_2769<>("shape", RailShape.NORTH_SOUTH, RailShape.EAST_WEST,
            RailShape.ASCENDING_EAST, RailShape.ASCENDING_WEST, RailShape.ASCENDING_NORTH, RailShape.ASCENDING_SOUTH);
    public static final class_2769<Boolean> POWERED = new class_2769<>("powered", false, true);
    /**
     * No waterlogged property, unlike Minecraft's detector rail.
     */
    public DetectorRailBlock() { super("detector_rail", true, SHAPE, POWERED, false); }
}
