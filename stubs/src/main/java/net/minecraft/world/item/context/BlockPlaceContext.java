// Stand-in for Minecraft's block placement context (Mojang name): the block goes where the click hit,
// or beside it when that spot is taken.
package net.minecraft.world.item.context;

import net.minecraft.*;

public class BlockPlaceContext {
    private final class_1937 world;
    public final class_1799 stack;
    private final class_3965 hit;
    public BlockPlaceContext(class_1937 world, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.stack = stack;
        this.hit = hit;
    }
    public class_1937 getLevel() { return world; }
    public class_2338 getClickedPos() {
        class_2338 pos = hit.method_17777();
        return world.method_8320(pos).method_26215() ? pos : pos.method_10093(hit.method_17780());
    }
    public class_243 getClickLocation() { return hit.method_17784(); }
}
