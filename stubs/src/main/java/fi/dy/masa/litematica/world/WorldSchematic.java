// Stand-in for Litematica's schematic world: blocks of its own, without block behaviour.
package fi.dy.masa.litematica.world;

import net.minecraft.class_1937;

public class WorldSchematic extends class_1937 {
}
