// Stand-in for Minecraft's block state properties (Mojang: BlockStateProperties).
package net.minecraft;

public final class class_2741 {
    public static final class_2769<Boolean> field_12508 = new class_2769<>("waterlogged", false, true);
    public static final class_2769<Integer> field_12538 = class_2769.range("level", 0, 15);
    private class_2741() { }
}
