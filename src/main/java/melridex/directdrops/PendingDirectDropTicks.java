package melridex.directdrops;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Which player's action scheduled a block tick, so the drops of that tick go to the player too.
 */
public final class PendingDirectDropTicks {
    /** Ticks this long past their due time are forgotten. */
    private static final long HAO_EXPIRY = 20L;

    private record Key(class_3218 world, class_2338 pos, class_2248 block) {
    }

    private record Pending(class_3222 player, long due) {
    }

    private static final Map<Key, Pending> hao$pending = new HashMap<>();

    private PendingDirectDropTicks() {
    }

    public static void record(class_3218 world, class_2338 pos, class_2248 block, int delay, class_3222 player) {
        long now = world.method_75260();
        hao$pending.values().removeIf(p -> now - p.due() > HAO_EXPIRY);
        hao$pending.put(new Key(world, pos.method_10062(), block), new Pending(player, now + delay));
    }

    /** The player that scheduled this tick, handed back once; null when none did. */
    public static class_3222 take(class_3218 world, class_2338 pos, class_2248 block) {
        Pending pending = hao$pending.remove(new Key(world, pos, block));
        return pending == null || world.method_75260() - pending.due() > HAO_EXPIRY ? null : pending.player();
    }
}
