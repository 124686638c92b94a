// Stand-in for Minecraft's comparator mode (Mojang name).
package net.minecraft.world.level.block.state.properties;

public enum ComparatorMode { COMPARE, SUBTRACT }
