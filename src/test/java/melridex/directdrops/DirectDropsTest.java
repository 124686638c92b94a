package melridex.directdrops;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.Example;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class DirectDropsTest {
    private final class_310 client = Example.newGame();
    private final class_3222 player = client.field_1724.serverPlayer;
    private final class_3218 world = (class_3218) player.method_73183();

    private String inventory() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 36; i++) {
            if (!player.method_31548().method_5438(i).method_7960()) out.append(player.method_31548().method_5438(i)).append(';');
        }
        return out.toString();
    }

    @Test
    void playerBreakAndTheTicksItScheduledDropIntoTheInventory() {
        player.field_13974.method_14266(Example.caneTower(world));
        Example.ticks(client, 4);
        assertEquals("1 dirt;2 sugar_cane;", inventory());
        assertEquals(List.of(), world.entities);
    }

    @Test
    void tickScheduledByNoPlayerDropsInTheWorld() {
        new class_1927(world, List.of(Example.caneTower(world))).method_8348(true);
        Example.ticks(client, 4);
        assertEquals("", inventory());
        assertEquals("[item 1 sugar_cane, item 1 sugar_cane]", world.entities.toString());
    }

    @Test
    void fullInventorySpillsWhatDoesNotFit() {
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_2246.field_10340.method_8389(), 64));
        player.method_31548().method_5447(0, new class_1799(class_2246.field_10424.method_8389(), 63));
        player.field_13974.method_14266(Example.caneTower(world));
        Example.ticks(client, 4);
        assertEquals("[item 1 dirt, item 1 sugar_cane]", world.entities.toString());
        assertEquals(64, player.method_31548().method_5438(0).method_7947());
    }
}
