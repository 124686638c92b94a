/*
 * Fills three positions with field_10382 water, a field_10620 block with field_12508 true, and a
 * field_10340 block. It explodes all three through class_1927 or class_9892 and compares the
 * states left under each pair of rule values.
 */
package melridex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carpet.CarpetServer;

import example.Example;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ExplosionKeepWaterTest {
    private static final List<class_2338> POSITIONS = List.of(new class_2338(0, 64, 0), new class_2338(1, 64, 0), new class_2338(2, 64, 0));
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 WATER = class_2246.field_10382.method_9564();

    private final class_3218 world = new class_3218();

    /**
     * Each call reruns Example.boot and rewrites both rules and all three blocks, so the calls
     * within one test start from the same blocks.
     */
    private List<class_2680> explode(boolean serverExplosion, String proMax, String enhanced) {
        Example.boot();
        CarpetServer.settingsManager.setRule("worldEaterProMax", proMax);
        CarpetServer.settingsManager.setRule("enhancedWorldEater", enhanced);
        world.method_8501(POSITIONS.get(0), WATER);
        world.method_8501(POSITIONS.get(1), class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
        world.method_8501(POSITIONS.get(2), class_2246.field_10340.method_9564());
        if (serverExplosion) new class_9892(world).method_61732(POSITIONS);
        else new class_1927(world, POSITIONS).method_8350(true);
        return POSITIONS.stream().map(world::method_8320).toList();
    }

    @Test
    void explosionPutsWaterBackWhereWaterWas() {
        // The class_1927 path brings back both the water and the waterlogged position as plain
        // water; the third block stays air.
        assertEquals(List.of(WATER, WATER, AIR), explode(false, "true", "false"));
    }

    @Test
    void serverExplosionRefillsWaterloggedBlocksAndSchedulesWaterTick() {
        assertEquals(List.of(AIR, WATER, AIR), explode(true, "true", "false"));
        // The class_9892 path restores only the waterlogged position and schedules one field_15910
        // tick there with delay 5.
        assertEquals(List.of(new class_3218.ScheduledTick(POSITIONS.get(1), class_3612.field_15910, 5)), world.ticks);
    }

    @Test
    void nothingComesBackWithRuleOffOrEnhancedWorldEaterOn() {
        for (boolean server : new boolean[]{false, true}) {
            assertEquals(List.of(AIR, AIR, AIR), explode(server, "false", "false"));
            assertEquals(List.of(AIR, AIR, AIR), explode(server, "true", "true"));
        }
    }
}
