// Stand-in for Minecraft's server world: the server's tick advances time and runs the ticks due.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    /** Work handed to the server, run at the start of its next tick. */
    public final List<Runnable> tasks = new ArrayList<>();
    public void method_18765() {
        time[0]++;
        List<Runnable> work = new ArrayList<>(tasks);
        tasks.clear();
        work.forEach(Runnable::run);
        List<ScheduledTick> due = new ArrayList<>();
        ticks.removeIf(tick -> tick.due() <= time[0] && due.add(tick));
        for (ScheduledTick tick : due) {
            if (tick.type() instanceof class_2248 block) method_14189(tick.pos(), block);
        }
    }
    private void method_14189(class_2338 pos, class_2248 block) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(block)) block.method_9588(state, this, pos);
    }
}
