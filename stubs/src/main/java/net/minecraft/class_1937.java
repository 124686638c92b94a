// Stand-in for Minecraft's world (Mojang: Level): its blocks, its time and its scheduled ticks.
package net.minecraft;

import java.util.*;

import net.minecraft.core.Direction;

public abstract class class_1937 implements class_1936 {
    /** A tick due at a world time: of a block, or of a fluid. */
    public record ScheduledTick(class_2338 pos, Object type, long due) { }
    protected final Map<class_2338, class_2680> blocks;
    protected final long[] time;
    public final List<ScheduledTick> ticks;
    public final List<class_1297> entities;
    protected class_1937() {
        this.blocks = new HashMap<>();
        this.time = new long[1];
        this.ticks = new ArrayList<>();
        this.entities = new ArrayList<>();
    }
    /** A view of another world's data, as the client sees the integrated server. */
    protected class_1937(class_1937 shared) {
        this.blocks = shared.blocks;
        this.time = shared.time;
        this.ticks = shared.ticks;
        this.entities = shared.entities;
    }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!(this instanceof class_3218)) return true;
        if (!old.method_27852(state.method_26204())) state.method_26204().method_9615(state, this, pos, old);
        // Only flag bit 1 acts here, sending neighbour updates; Minecraft's other flag bits and
        // its shape updates of neighbours are left out.
        if ((flags & 1) != 0) {
            for (Direction side : Direction.values()) {
                class_2338 next = pos.method_10093(side);
                method_41410(method_8320(next), next, state.method_26204(), null, false);
            }
        }
        return true;
    }
    public void method_41410(class_2680 state, class_2338 pos, class_2248 source, Object orientation, boolean notify) { state.method_26204().method_9612(state, this, pos, source); }
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9497(state, this, pos);
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /**
     * Fluid ticks are queued here, but the server tick runs only block ticks, unlike Minecraft,
     * which ticks fluids too.
     */
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) { ticks.add(new ScheduledTick(pos, fluid, time[0] + delay)); }
    /** Walks the entity's look ray and gives the first block it enters (fluids only when asked), or a miss. */
    public class_3965 method_17742(class_1297 entity, double range, boolean fluids) {
        // Samples the ray every 0.01 blocks and treats each non-air block as a full cube, unlike
        // Minecraft, which traces block outlines exactly.
        double yaw = Math.toRadians(entity.yaw), pitch = Math.toRadians(entity.pitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        class_2338 last = null;
        for (double t = 0; t <= range; t += 0.01) {
            class_243 at = new class_243(entity.x + dx * t, entity.y + 1.62 + dy * t, entity.z + dz * t);
            class_2338 pos = new class_2338((int) Math.floor(at.field_1352), (int) Math.floor(at.field_1351), (int) Math.floor(at.field_1350));
            class_2680 state = method_8320(pos);
            boolean fluid = !state.method_26227().method_15769() && !state.method_28498(class_2741.field_12508);
            if (!state.method_26215() && (fluids || !fluid) && last != null) {
                for (Direction side : Direction.values()) { if (pos.method_10093(side).equals(last)) return new class_3965(at, side, pos, false); }
            }
            last = pos;
        }
        return new class_3965(null, null, null, true);
    }
    public long method_75260() { return time[0]; }
}
