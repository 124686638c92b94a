package melridex;

import carpet.api.settings.Rule;

public final class WorldEaterProMaxSettings {
    /** Explosions put back the water and waterlogged blocks they destroy. */
    @Rule(categories = "hao")
    public static boolean worldEaterProMax = false;

    private WorldEaterProMaxSettings() {
    }

    public static boolean isEnabled() {
        return worldEaterProMax;
    }
}
