// Stand-in for Minecraft's sugar cane: without cane or ground under it, it breaks on its next tick.
package net.minecraft;

public class class_2523 extends class_2248 {
    public class_2523() { super("sugar_cane", null); }
    @Override public boolean method_9558(class_2680 state, class_1937 world, class_2338 pos) {
        return !world.method_8320(pos.method_10093(net.minecraft.core.Direction.DOWN)).method_26215();
    }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source) {
        if (!method_9558(state, world, pos)) world.method_39279(pos, this, 1);
    }
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos) {
        if (!method_9558(state, world, pos)) world.method_22352(pos, true);
    }
}
