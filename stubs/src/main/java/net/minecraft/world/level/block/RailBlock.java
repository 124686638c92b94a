// Stand-in for Minecraft's plain rail (Mojang name): every shape, curves too.
package net.minecraft.world.level.block;

import net.minecraft.*;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends class_2241 {
    public static final class_2769<RailShape> SHAPE = new class_2769<>("shape", RailShape.values());
    public RailBlock() { super("rail", false, SHAPE); }
}
