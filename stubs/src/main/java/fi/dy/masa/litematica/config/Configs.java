// Stand-in for Litematica's options: the easy place mode.
package fi.dy.masa.litematica.config;

import fi.dy.masa.malilib.config.options.ConfigBoolean;

public final class Configs {
    private Configs() { }
    public static final class Generic {
        public static final ConfigBoolean EASY_PLACE_MODE = new ConfigBoolean();
        private Generic() { }
    }
}
