// Stand-in for Minecraft's item entity: a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public class_1542(class_1937 world, class_2338 pos, class_1799 stack) {
        super(world);
        method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0, 0);
        this.stack = stack;
    }
    @Override public String toString() { return "item " + stack; }
}
