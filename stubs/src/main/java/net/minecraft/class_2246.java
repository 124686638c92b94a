// Stand-in for Minecraft's block list (Mojang: Blocks).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", null);
    public static final class_2248 field_10340 = new class_2248("stone", null);
    public static final class_2248 field_10382 = new class_2248("water", class_3612.field_15910, class_2741.field_12538, 0);
    public static final class_2248 field_10164 = new class_2248("lava", class_3612.field_15908, class_2741.field_12538, 0);
    public static final class_2248 field_10620 = new class_2248("oak_fence", null, class_2741.field_12508, false);

    private class_2246() {
    }
}
