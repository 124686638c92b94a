/*
 * Drives the waterlogged easy-place fill end to end through one shared game client. Each test sets
 * a block state in the server world and a wanted state in the schematic, clicks it, then reads the
 * server block back. setUp restores the Carpet rules, easy place mode, the full render layer range
 * and an emptied inventory before every test, because the client and its worlds outlive each test.
 * The tests check which stack pays for a fill and by how much, and that shulker contents count
 * only under easyPlaceWaterloggedShulker. They also check that the layer range, the trigger rule
 * and a per-column request limit can each block a fill.
 */
package melridex.waterlogged;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carpet.CarpetServer;

import example.Example;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.malilib.util.LayerMode;

import java.util.List;

import net.minecraft.*;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.*;

class FillTest {
    private static final class_2680 DRY = class_2246.field_10620.method_9564();
    /**
     * WET is DRY with class_2741.field_12508 set true; most tests put DRY in the world and WET in
     * the schematic.
     */
    private static final class_2680 WET = DRY.method_11657(class_2741.field_12508, true);
    private static final class_2680 LAVA = class_2246.field_10164.method_9564();
    /**
     * Static and created once, so every test shares this client, its worlds and its player; setUp
     * undoes what a test changes.
     */
    private static class_310 client;

    @BeforeEach
    void setUp() {
        if (client == null) client = Example.newGame();
        for (String rule : List.of("easyPlaceWaterlogged true", "easyPlaceWaterloggedTrigger always", "easyPlaceWaterloggedShulker false")) {
            // Each string splits into rule name and value. Resetting all three here keeps a test
            // that changes the trigger or shulker rule from leaking into the next.
            CarpetServer.settingsManager.setRule(rule.split(" ")[0], rule.split(" ")[1]);
        }
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        // The full range, so layers never hide a block; one test narrows it and then restores it.
        DataManager.getRenderLayerRange().setLayers(LayerMode.ALL, Direction.class_2351.field_11052, 0, 0);
        // Slots 0 to 35 are set to class_1799.field_8037, so stacks given by an earlier test
        // cannot pay for a fill.
        for (int i = 0; i < 36; i++) client.field_1724.method_31548().method_5447(i, class_1799.field_8037);
        // The 25 ticks put any request from an earlier test well outside the four-tick per-column
        // window checked below.
        Example.ticks(client, 25);
    }

    /**
     * Writes the world state at (x, 64, 8), just above the stone floor at y 63, then has
     * Example.use put the schematic state there and click it. Each test uses its own x, so blocks
     * left behind by one test never sit where another test works.
     */
    private class_2680 fill(int x, class_2680 world, class_2680 schematic) {
        class_2338 pos = new class_2338(x, 64, 8);
        Example.server(client).method_8501(pos, world);
        Example.use(client, pos, schematic);
        // The extra tick lets the server act on the click before the block is read back;
        // oneRequestPerColumnInFourTicks shows one tick after use is enough.
        client.method_1574();
        return Example.server(client).method_8320(pos);
    }

    @Test
    void pureRefillWaterlogsTakesIceAndConsumesTheClick() {
        class_1799 fence = Example.give(client, 0, DRY.method_26204().method_8389(), 1);
        class_1799 ice = Example.give(client, 1, class_1802.field_8426, 2);
        assertEquals(WET, fill(-12, DRY, WET));
        // Only the class_1802.field_8426 stack pays, going from 2 to 1. The stack for DRY's own
        // block stays at 1.
        assertEquals(List.of(1, 1), List.of(fence.method_7947(), ice.method_7947()));
        Example.server(client).method_8501(new class_2338(-12, 64, 8), DRY);
        // The world is dry again and the schematic is still WET. A direct click on the current hit
        // must return class_1269.field_5812 while the block stack stays at 1, so that click places
        // nothing.
        assertEquals(class_1269.field_5812, client.field_1761.method_2896(client.field_1724, class_1268.field_5808, (class_3965) client.field_1765));
        assertEquals(1, fence.method_7947());
    }

    @Test
    void lavaSourceTakesMagma() {
        class_1799 magma = Example.give(client, 0, class_1802.field_8354, 1);
        // Here the world side is class_2246.field_10124's default state rather than DRY, and the
        // single class_1802.field_8354 is used up, going from 1 to 0.
        assertEquals(LAVA, fill(-10, class_2246.field_10124.method_9564(), LAVA));
        assertEquals(0, magma.method_7947());
    }

    @Test
    void iceInsideShulkerBoxCountsOnlyInShulkerModeAndTheHintIsRateLimited() {
        class_1799 box = Example.give(client, 0, class_2246.field_10603.method_8389(), 1);
        class_1799 ice = new class_1799(class_1802.field_8426, 1);
        box.method_57379(class_9334.field_49622, new class_9288(List.of(ice)));
        // Hints arrive as player messages. Counting from the current size ignores messages left by
        // earlier tests.
        int hints = client.field_1724.messages.size();
        assertEquals(DRY, fill(-8, DRY, WET));
        assertEquals(DRY, fill(-8, DRY, WET));
        // Two refused fills at the same spot, with the shulker rule off, must add one hint between
        // them, not two.
        assertEquals(hints + 1, client.field_1724.messages.size());
        CarpetServer.settingsManager.setRule("easyPlaceWaterloggedShulker", "true");
        Example.ticks(client, 20);
        assertEquals(WET, fill(-8, DRY, WET));
        // With the rule on, the same request succeeds and the stack placed in the box's
        // class_9334.field_49622 component is expected to fall from 1 to 0.
        assertEquals(0, ice.method_7947());
    }

    @Test
    void oneRequestPerColumnInFourTicks() {
        Example.give(client, 0, class_1802.field_8354, 3);
        assertEquals(LAVA, fill(-6, class_2246.field_10124.method_9564(), LAVA));
        class_2338 above = new class_2338(-6, 65, 8);
        Example.use(client, above, LAVA);
        // The second request, at y 65, comes two ticks after the first in the same x and z column
        // (the fill tick, then the tick inside use), so the block must stay unchanged. These four
        // ticks plus the one inside the next use put the third request five ticks after the
        // second, and that one is served.
        Example.ticks(client, 4);
        assertEquals(class_2246.field_10124.method_9564(), Example.server(client).method_8320(above));
        Example.use(client, above, LAVA);
        client.method_1574();
        assertEquals(LAVA, Example.server(client).method_8320(above));
    }

    @Test
    void nothingIsFilledOutsideRenderLayersOrAgainstTheTriggerRule() {
        Example.give(client, 0, class_1802.field_8426, 3);
        // Layers 0 to 10 on class_2351.field_11052 leave out y 64, so the fill must not happen.
        DataManager.getRenderLayerRange().setLayers(LayerMode.LAYER_RANGE, Direction.class_2351.field_11052, 0, 10);
        assertEquals(DRY, fill(-4, DRY, WET));
        DataManager.getRenderLayerRange().setLayers(LayerMode.ALL, Direction.class_2351.field_11052, 0, 0);
        // A lower-case value works because the settings manager upper-cases enum values. Under
        // this value, the fill waits for the sneaking flag.
        CarpetServer.settingsManager.setRule("easyPlaceWaterloggedTrigger", "sneaking");
        assertEquals(DRY, fill(-4, DRY, WET));
        client.field_1724.sneaking = true;
        assertEquals(WET, fill(-4, DRY, WET));
        // Reset by hand, because setUp never touches this flag and the client is shared.
        client.field_1724.sneaking = false;
    }
}
