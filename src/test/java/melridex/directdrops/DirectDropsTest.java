/*
 * Breaks an Example.caneTower through the player's field_13974 or through a class_1927 explosion.
 * It then runs four ticks so the scheduled block ticks fire, and compares inventory slots 0 and 1
 * with the item entities left in the world.
 */
package melridex.directdrops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.Example;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class DirectDropsTest {
    private final class_310 client = Example.newGame();
    private final class_3222 player = client.field_1724.serverPlayer;
    private final class_3218 world = (class_3218) player.method_73183();

    private String inventory() {
        return player.method_31548().method_5438(0) + ", " + player.method_31548().method_5438(1);
    }

    @Test
    void playerBreakAndTheTicksItScheduledDropIntoTheInventory() {
        player.field_13974.method_14266(Example.caneTower(world));
        Example.ticks(client, 4);
        assertEquals("1 dirt, 2 sugar_cane", inventory());
        assertEquals(List.of(), world.entities);
    }

    @Test
    void tickScheduledByNoPlayerDropsInTheWorld() {
        new class_1927(world, List.of(Example.caneTower(world))).method_8350(true);
        Example.ticks(client, 4);
        assertEquals("empty, empty", inventory());
        assertEquals("[item 1 sugar_cane, item 1 sugar_cane]", world.entities.toString());
    }

    @Test
    void fullInventorySpillsWhatDoesNotFit() {
        // Slots 1 to 35 hold 64 each and slot 0 holds 63, so exactly one more item fits; slot 0
        // ends at 64 and one dirt and one sugar cane spill.
        for (int i = 1; i < 36; i++) Example.give(client, i, class_2246.field_10340.method_8389(), 64);
        Example.give(client, 0, class_2246.field_10424.method_8389(), 63);
        player.field_13974.method_14266(Example.caneTower(world));
        Example.ticks(client, 4);
        assertEquals("[item 1 dirt, item 1 sugar_cane]", world.entities.toString());
        assertEquals(64, player.method_31548().method_5438(0).method_7947());
    }
}
