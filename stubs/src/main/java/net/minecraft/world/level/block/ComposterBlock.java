// Stand-in for Minecraft's composter (Mojang name).
package net.minecraft.world.level.block;

import net.minecraft.*;

public class ComposterBlock extends class_2248 {
    public static final class_2769<Integer> LEVEL = class_2769.range("level", 0, 8);
    public ComposterBlock() { super("composter", null, LEVEL, 0); }
}
