// Stand-in for Carpet's server: its extensions, their game start and the settings manager.
package carpet;

import carpet.api.settings.SettingsManager;

import java.util.*;

public final class CarpetServer {
    public static final SettingsManager settingsManager = new SettingsManager();
    private static final List<CarpetExtension> extensions = new ArrayList<>();
    private CarpetServer() { }
    public static void manageExtension(CarpetExtension extension) { extensions.add(extension); }
    public static void onGameStarted() { extensions.forEach(CarpetExtension::onGameStarted); }
}
