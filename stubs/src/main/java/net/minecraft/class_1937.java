// Stand-in for Minecraft's world (Mojang: Level): its blocks, its time and its scheduled ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    /** A tick due at a world time: of a block, or of a fluid. */
    public record ScheduledTick(class_2338 pos, Object type, long due) {
    }

    protected final Map<class_2338, class_2680> blocks;
    protected final long[] time;
    public final List<ScheduledTick> ticks;

    protected class_1937() {
        this.blocks = new HashMap<>();
        this.time = new long[1];
        this.ticks = new ArrayList<>();
    }

    /** A view of another world's blocks, time and ticks, as the client sees the integrated server. */
    protected class_1937(class_1937 shared) {
        this.blocks = shared.blocks;
        this.time = shared.time;
        this.ticks = shared.ticks;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        ticks.add(new ScheduledTick(pos, fluid, time[0] + delay));
    }

    public long method_75260() {
        return time[0];
    }
}
