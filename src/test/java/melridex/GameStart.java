package melridex;

import carpet.CarpetServer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Boots the mod once as the game does: its main entrypoints, then Carpet's game start.
 */
final class GameStart {
    private static boolean started;

    private GameStart() {
    }

    static synchronized void boot() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        CarpetServer.onGameStarted();
    }

    static void rule(String name, String value) {
        String feedback = CarpetServer.settingsManager.setRule(name, value);
        if (!feedback.endsWith(" set to " + value)) throw new IllegalStateException(feedback);
    }
}
