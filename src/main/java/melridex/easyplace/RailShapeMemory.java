/*
 * Remembers, per world, the rail block and its shape at each position, so that expected can hand
 * the shape back while that same block still stands there. Worlds are weak keys, so a world's
 * entries go once nothing else holds the world.
 */
package melridex.easyplace;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2768;

import org.jetbrains.annotations.Nullable;

/**
 * The rail shape kept at each position, per world, while the same rail block stands there.
 */
public final class RailShapeMemory {
    private record Kept(class_2248 block, class_2768 shape) {
    }

    private static final Map<class_1937, Map<class_2338, Kept>> hao$kept = new WeakHashMap<>();

    private RailShapeMemory() {
    }

    public static void remember(class_1937 world, class_2338 pos, class_2680 state) {
        // The cast needs a class_2241 block, and the shape is read through that block's own
        // method_9474 property.
        class_2241 rail = (class_2241) state.method_26204();
        hao$kept.computeIfAbsent(world, w -> new HashMap<>()).put(pos.method_10062(), new Kept(rail, state.method_11654(rail.method_9474())));
    }

    public static @Nullable class_2768 expected(class_1937 world, class_2338 pos, class_2248 block) {
        Map<class_2338, Kept> kept = hao$kept.get(world);
        Kept entry = kept == null ? null : kept.get(pos);
        if (entry == null) return null;
        // A different block now stands there, so the stale entry is dropped and no shape is
        // expected.
        if (entry.block() != block) {
            kept.remove(pos);
            return null;
        }
        return entry.shape();
    }
}
