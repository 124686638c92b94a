// The host's part: boots as the game does, then plays each of the mod's jobs once and prints what happened.
package example;

import carpet.CarpetServer;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.world.SchematicWorldHandler;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.properties.*;

public final class Example {
    public static final List<class_2680> SEVEN = List.of(
            class_2246.field_10377.method_9564().method_11657(HorizontalDirectionalBlock.FACING, Direction.WEST).method_11657(ComparatorBlock.MODE, ComparatorMode.SUBTRACT),
            class_2246.field_17563.method_9564().method_11657(ComposterBlock.LEVEL, 5),
            class_2246.field_10025.method_9564().method_11657(DetectorRailBlock.POWERED, true),
            class_2246.field_10312.method_9564().method_11657(HopperBlock.FACING, Direction.EAST).method_11657(HopperBlock.ENABLED, false),
            class_2246.field_10560.method_9564().method_11657(PistonBaseBlock.FACING, Direction.UP).method_11657(PistonBaseBlock.EXTENDED, true),
            class_2246.field_10167.method_9564().method_11657(RailBlock.SHAPE, RailShape.ASCENDING_EAST),
            class_2246.field_10450.method_9564().method_11657(RepeaterBlock.DELAY, 3).method_11657(RepeaterBlock.LOCKED, true).method_11657(RepeaterBlock.POWERED, true));
    private static boolean booted;

    public static void main(String[] args) {
        System.setProperty("hao.debug", "true");
        boot();
        explosions();
        easyPlace();
        directDrops();
        fill();
    }

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        CarpetServer.onGameStarted();
    }

    /** A server world with a stone floor at y 63, its player, the client and an empty schematic. */
    public static class_310 newGame() {
        boot();
        class_3218 world = new class_3218();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 2);
        }
        SchematicWorldHandler.recreateSchematicWorld();
        return new class_310(world, new class_3222(world));
    }

    public static class_3218 server(class_310 client) { return (class_3218) client.field_1724.serverPlayer.method_73183(); }

    public static class_1799 give(class_310 client, int slot, class_1792 item, int count) {
        client.field_1724.method_31548().method_5447(slot, new class_1799(item, count));
        return client.field_1724.method_31548().method_5438(slot);
    }

    public static void ticks(class_310 client, int count) {
        for (int i = 0; i < count; i++) client.method_1574();
    }

    /** Puts the state in the schematic, looks at it from two blocks north, waits a tick and uses. */
    public static class_2680 use(class_310 client, class_2338 pos, class_2680 wanted) {
        SchematicWorldHandler.getSchematicWorld().method_8652(pos, wanted, 3);
        client.field_1724.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() - 1.5, 0, 0);
        client.field_1724.method_5702(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5));
        client.method_1574();
        client.method_1583();
        return client.field_1687.method_8320(pos);
    }

    /** Dirt at (2, 64, 2) with sugar cane two high on it; gives the dirt's position. */
    public static class_2338 caneTower(class_3218 world) {
        world.method_8501(new class_2338(2, 66, 2), class_2246.field_10424.method_9564());
        world.method_8501(new class_2338(2, 65, 2), class_2246.field_10424.method_9564());
        world.method_8501(new class_2338(2, 64, 2), class_2246.field_10566.method_9564());
        return new class_2338(2, 64, 2);
    }

    private static void explosions() {
        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 64, 0);
        for (String rule : new String[]{"true", "false"}) {
            System.out.println(CarpetServer.settingsManager.setRule("worldEaterProMax", rule));
            world.method_8501(pos, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_1927(world, List.of(pos)).method_8350(true);
            System.out.print("  waterlogged fence after an explosion: " + world.method_8320(pos));
            world.method_8501(pos, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_9892(world).method_61732(List.of(pos));
            System.out.println(", after a server explosion: " + world.method_8320(pos));
        }
    }

    private static void easyPlace() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        class_310 client = newGame();
        class_2680 rail = class_2246.field_10167.method_9564();
        server(client).method_8501(new class_2338(10, 64, 4), rail);
        server(client).method_8501(new class_2338(9, 64, 5), rail);
        for (int i = 0; i <= SEVEN.size(); i++) {
            class_2680 wanted = i < SEVEN.size() ? SEVEN.get(i) : rail;
            give(client, 0, wanted.method_26204().method_8389(), 1);
            System.out.println("Easy place of " + wanted + ":\n    placed " + use(client, new class_2338(i * 3 - 12, 64, 4), wanted));
        }
        server(client).method_8501(new class_2338(9, 64, 5), class_2246.field_10124.method_9564());
        System.out.println("    rail between rails east and south, after the south one is gone: " + server(client).method_8320(new class_2338(9, 64, 4)));
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(false);
    }

    private static void directDrops() {
        class_310 client = newGame();
        class_3222 player = client.field_1724.serverPlayer;
        player.field_13974.method_14266(caneTower(server(client)));
        ticks(client, 4);
        System.out.println("Player breaks the dirt under two sugar canes: inventory " + player.method_31548().method_5438(0)
                + ", " + player.method_31548().method_5438(1) + "; items in the world " + server(client).entities);
        new class_1927(server(client), List.of(caneTower(server(client)))).method_8350(true);
        ticks(client, 4);
        System.out.println("An explosion takes the dirt: items in the world " + server(client).entities);
    }

    private static void fill() {
        System.out.println(CarpetServer.settingsManager.setRule("easyPlaceWaterlogged", "true") + ", "
                + CarpetServer.settingsManager.setRule("easyPlaceWaterloggedShulker", "true"));
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        class_310 client = newGame();
        class_1799 ice = give(client, 0, class_1802.field_8426, 2), magma = give(client, 1, class_1802.field_8354, 2);
        class_1799 flintAndSteel = new class_1799(class_1802.field_8884, 1);
        give(client, 2, class_2246.field_10603.method_8389(), 1).method_57379(class_9334.field_49622, new class_9288(List.of(flintAndSteel)));
        class_2680 fence = class_2246.field_10620.method_9564(), air = class_2246.field_10124.method_9564(), wet = fence.method_11657(class_2741.field_12508, true);
        List<class_2680> world = List.of(fence, air, air, class_2246.field_10593.method_9564(), air, fence);
        List<class_2680> wanted = List.of(wet, class_2246.field_10382.method_9564(), class_2246.field_10164.method_9564(), class_2246.field_27098.method_9564(), class_2246.field_10036.method_9564(), wet);
        for (int i = 0; i < wanted.size(); i++) {
            class_2338 pos = new class_2338(i * 3 - 9, 64, 4);
            server(client).method_8501(pos, world.get(i));
            use(client, pos, wanted.get(i));
            ticks(client, 25);
            System.out.println("  fill " + wanted.get(i) + ": world has " + client.field_1687.method_8320(pos) + "; " + ice + ", " + magma
                    + ", flint and steel damage " + flintAndSteel.method_7919());
        }
        System.out.println("  hints: " + client.field_1724.messages);
    }
}
