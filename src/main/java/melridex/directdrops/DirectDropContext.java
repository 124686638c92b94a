package melridex.directdrops;

import java.util.function.Supplier;

import net.minecraft.class_3222;

/**
 * The server player whose action is running on this thread; drops go to that player.
 */
public final class DirectDropContext {
    private static final ThreadLocal<class_3222> hao$current = new ThreadLocal<>();

    private DirectDropContext() {
    }

    public static class_3222 currentPlayer() {
        return hao$current.get();
    }

    /** Runs the action with the player current; the outer player comes back after it. */
    public static <T> T callAs(class_3222 player, Supplier<T> action) {
        class_3222 outer = hao$current.get();
        hao$current.set(player);
        try {
            return action.get();
        } finally {
            hao$current.set(outer);
        }
    }
}
