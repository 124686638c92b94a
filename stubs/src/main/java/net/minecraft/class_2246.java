// Stand-in for Minecraft's block list (Mojang: Blocks).
package net.minecraft;

import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DetectorRailBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", null);
    public static final class_2248 field_10340 = new class_2248("stone", null);
    public static final class_2248 field_10382 = new class_2248("water", class_3612.field_15910, class_2741.field_12538, 0);
    public static final class_2248 field_10164 = new class_2248("lava", class_3612.field_15908, class_2741.field_12538, 0);
    public static final class_2248 field_10620 = new class_2248("oak_fence", null, class_2741.field_12508, false);
    public static final class_2248 field_10377 = new ComparatorBlock();
    public static final class_2248 field_10450 = new RepeaterBlock();
    public static final class_2248 field_17563 = new ComposterBlock();
    public static final class_2248 field_10312 = new HopperBlock();
    public static final class_2248 field_10560 = new PistonBaseBlock();
    public static final class_2248 field_10167 = new RailBlock();
    public static final class_2248 field_10025 = new DetectorRailBlock();
    public static final class_2248 field_10424 = new class_2523();
    public static final class_2248 field_10566 = new class_2248("dirt", null);
    private class_2246() { }
}
