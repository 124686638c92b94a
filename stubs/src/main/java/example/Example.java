// The host's part: boots as the game does, then plays each of the mod's jobs once and prints what happened.
package example;

import carpet.CarpetServer;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.world.SchematicWorldHandler;
import fi.dy.masa.litematica.world.WorldSchematic;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_9892;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DetectorRailBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.minecraft.world.level.block.state.properties.RailShape;

public final class Example {
    private Example() { }
    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        CarpetServer.onGameStarted();
        explosions();
        easyPlace();
        directDrops();
    }
    /** A server world with a stone floor at y 63, its player and the client. */
    public static class_310 newGame() {
        class_3218 world = new class_3218();
        for (int x = -16; x <= 16; x++) { for (int z = -16; z <= 16; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 2); }
        SchematicWorldHandler.recreateSchematicWorld();
        return new class_310(world, new class_3222(world));
    }
    /** Steps two blocks north of pos, looks at its middle and lets a tick pass. */
    public static void lookAt(class_310 client, class_2338 pos) {
        class_746 player = client.field_1724;
        player.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() - 1.5, 0, 0);
        player.method_5702(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5));
        client.method_1574();
    }
    public static void give(class_310 client, int slot, class_2248 block, int count) { client.field_1724.method_31548().method_5447(slot, new class_1799(block.method_8389(), count)); }
    /** Dirt at (2, 64, 2) with sugar cane two high on it; gives the dirt's position. */
    public static class_2338 caneTower(class_3218 world) {
        class_2338 base = new class_2338(2, 64, 2);
        world.method_8501(base, class_2246.field_10566.method_9564());
        world.method_8501(base.method_10093(Direction.UP), class_2246.field_10424.method_9564());
        world.method_8501(base.method_10093(Direction.UP).method_10093(Direction.UP), class_2246.field_10424.method_9564());
        return base;
    }

    public static void ticks(class_310 client, int count) {
        for (int i = 0; i < count; i++) client.method_1574();
    }

    private static void directDrops() {
        class_310 client = newGame();
        class_3222 player = client.field_1724.serverPlayer;
        class_3218 world = (class_3218) player.method_73183();
        player.field_13974.method_14266(caneTower(world));
        ticks(client, 4);
        System.out.println("Player breaks the dirt under two sugar canes: inventory " + player.method_31548().method_5438(0)
                + ", " + player.method_31548().method_5438(1) + "; items in the world " + world.entities);
        new class_1927(world, List.of(caneTower(world))).method_8348(true);
        ticks(client, 4);
        System.out.println("An explosion takes the dirt: items in the world " + world.entities);
    }

    private static void explosions() {
        for (String rule : new String[]{"true", "false"}) {
            System.out.println("/carpet worldEaterProMax " + rule + ": " + CarpetServer.settingsManager.setRule("worldEaterProMax", rule));
            class_3218 world = new class_3218();
            class_2338 water = new class_2338(0, 64, 0);
            class_2338 fence = new class_2338(1, 64, 0);
            world.method_8501(water, class_2246.field_10382.method_9564());
            world.method_8501(fence, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_1927(world, List.of(water, fence)).method_8348(true);
            System.out.println("  explosion:     water -> " + world.method_8320(water) + ", waterlogged fence -> " + world.method_8320(fence));
            world.method_8501(fence, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_9892(world).method_61732(List.of(fence));
            System.out.println("  server explosion: waterlogged fence -> " + world.method_8320(fence));
        }
    }
    private static void easyPlace() {
        System.out.println("Easy place on:");
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        class_310 client = newGame();
        WorldSchematic schematic = SchematicWorldHandler.getSchematicWorld();
        List<class_2680> wanted = List.of(
                class_2246.field_10377.method_9564().method_11657(HorizontalDirectionalBlock.FACING, Direction.WEST).method_11657(ComparatorBlock.MODE, ComparatorMode.SUBTRACT),
                class_2246.field_17563.method_9564().method_11657(ComposterBlock.LEVEL, 5),
                class_2246.field_10025.method_9564().method_11657(DetectorRailBlock.POWERED, true),
                class_2246.field_10312.method_9564().method_11657(HopperBlock.FACING, Direction.EAST).method_11657(HopperBlock.ENABLED, false),
                class_2246.field_10560.method_9564().method_11657(PistonBaseBlock.FACING, Direction.UP).method_11657(PistonBaseBlock.EXTENDED, true),
                class_2246.field_10167.method_9564().method_11657(RailBlock.SHAPE, RailShape.ASCENDING_EAST),
                class_2246.field_10450.method_9564().method_11657(RepeaterBlock.DELAY, 3).method_11657(RepeaterBlock.LOCKED, true).method_11657(RepeaterBlock.POWERED, true));
        for (int i = 0; i < wanted.size(); i++) {
            class_2338 pos = new class_2338(i * 3 - 9, 64, 4);
            schematic.method_8652(pos, wanted.get(i), 3);
            give(client, i, wanted.get(i).method_26204(), 1);
            lookAt(client, pos);
            client.method_1583();
            System.out.println("  schematic " + wanted.get(i) + "\n     placed " + client.field_1687.method_8320(pos));
        }
        class_2338 rail = new class_2338(0, 64, -6);
        client.field_1724.method_31548().method_5447(0, new class_1799(class_2246.field_10167.method_8389(), 3));
        class_3218 world = (class_3218) client.field_1724.serverPlayer.method_73183();
        world.method_8501(rail.method_10093(Direction.EAST), class_2246.field_10167.method_9564());
        world.method_8501(rail.method_10093(Direction.SOUTH), class_2246.field_10167.method_9564());
        schematic.method_8652(rail, class_2246.field_10167.method_9564(), 3);
        lookAt(client, rail);
        client.method_1583();
        System.out.println("  rail between rails east and south kept: " + world.method_8320(rail));
        world.method_8501(rail.method_10093(Direction.SOUTH), class_2246.field_10124.method_9564());
        System.out.println("  after the south rail is gone:         " + world.method_8320(rail));
    }
}
