package melridex;

import carpet.api.settings.Rule;

public final class EnhancedWorldEaterSettings {
    /** When on, worldEaterProMax leaves explosions as they are. */
    @Rule(categories = "hao")
    public static boolean enhancedWorldEater = false;

    private EnhancedWorldEaterSettings() {
    }

    public static boolean isEnabled() {
        return enhancedWorldEater;
    }
}
