// Stand-in for Minecraft's client in a single-player game: its world, player, crosshair target and use.
package net.minecraft;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.util.WorldUtils;

public class class_310 {
    private static class_310 instance;
    private final class_3218 server;
    public final class_638 field_1687;
    public final class_746 field_1724;
    public final class_636 field_1761 = new class_636();
    public class_239 field_1765;
    public class_310(class_3218 server, class_3222 player) {
        this.server = server;
        this.field_1687 = new class_638(server);
        this.field_1724 = new class_746(field_1687, player);
        instance = this;
    }
    public static class_310 method_1551() { return instance; }
    /** One tick: the integrated server's tick, then the crosshair target along the player's look. */
    public void method_1574() {
        server.method_18765();
        field_1765 = field_1687.method_17742(field_1724, 4.5, false);
    }
    /** Use: Litematica's easy place when its mode is on, else interact with the crosshair block. */
    public void method_1583() {
        if (Configs.Generic.EASY_PLACE_MODE.getBooleanValue()) { WorldUtils.easyPlace(this); } else if (field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
            field_1761.method_2896(field_1724, class_1268.field_5808, hit);
        }
    }
}
