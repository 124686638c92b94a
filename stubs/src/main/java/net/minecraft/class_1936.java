// Stand-in for Minecraft's world access: block ticks scheduled on the world's queue.
package net.minecraft;

public interface class_1936 {
    default void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_1937 world = (class_1937) this;
        world.ticks.add(new class_1937.ScheduledTick(pos, block, world.method_75260() + delay));
    }
    default void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        class_1937 world = (class_1937) this;
        world.ticks.add(new class_1937.ScheduledTick(pos, block, world.method_75260() + delay));
    }
}
