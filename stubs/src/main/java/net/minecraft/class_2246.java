// Stand-in for Minecraft's block list (Mojang: Blocks).
package net.minecraft;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.piston.PistonBaseBlock;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", null);
    public static final class_2248 field_10340 = new class_2248("stone", null);
    public static final class_2248 field_10382 = new class_2248("water", class_3612.field_15910, class_2741.field_12538, 0);
    public static final class_2248 field_10164 = new class_2248("lava", class_3612.field_15908, class_2741.field_12538, 0);
    /**
     * Only waterlogged is defined here; Minecraft's fence also has its four side-connection
     * properties.
     */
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
    /**
     * No drag property here, unlike Minecraft's bubble column.
     */
    public static final class_2248 field_10422 = new class_2248("bubble_column", class_3612.field_15910);
    public static final class_2248 field_10593 = new class_2248("cauldron", null);
    public static final class_2248 field_27098 = new class_2248("lava_cauldron", null);
    /**
     * No age or side properties here, unlike Minecraft's fire.
     */
    public static final class_2248 field_10036 = new class_2248("fire", null);
    public static final class_2248 field_22089 = new class_2248("soul_fire", null);
    public static final class_2248 field_10316 = new class_2248("nether_portal", null);
    public static final class_2248 field_10603 = new class_2480();
    private class_2246() { }
}
