// Stand-in for Minecraft's rail shape (Mojang name); class_2768 is the intermediary name it answers to.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.class_2768;

public enum RailShape implements class_2768 {
    NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH,
    SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST
}
