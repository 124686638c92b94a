package melridex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_9892;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExplosionKeepWaterTest {
    private static final class_2338 WATER = new class_2338(0, 64, 0);
    private static final class_2338 FENCE = new class_2338(1, 64, 0);
    private static final class_2338 STONE = new class_2338(2, 64, 0);
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private static final class_2680 SOURCE = class_2246.field_10382.method_9564();

    private final class_3218 world = new class_3218();

    @BeforeEach
    void setUp() {
        GameStart.boot();
        GameStart.rule("worldEaterProMax", "true");
        GameStart.rule("enhancedWorldEater", "false");
        world.method_8501(WATER, SOURCE);
        world.method_8501(FENCE, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
        world.method_8501(STONE, class_2246.field_10340.method_9564());
    }

    private List<class_2680> explode() {
        new class_1927(world, List.of(WATER, FENCE, STONE)).method_8348(true);
        return List.of(world.method_8320(WATER), world.method_8320(FENCE), world.method_8320(STONE));
    }

    @Test
    void explosionPutsWaterBackWhereWaterWas() {
        assertEquals(List.of(SOURCE, SOURCE, AIR), explode());
    }

    @Test
    void serverExplosionRefillsWaterloggedBlocksAndSchedulesWaterTick() {
        new class_9892(world).method_61732(List.of(WATER, FENCE, STONE));
        assertEquals(List.of(AIR, SOURCE, AIR), List.of(world.method_8320(WATER), world.method_8320(FENCE), world.method_8320(STONE)));
        assertEquals(List.of(new class_3218.ScheduledTick(FENCE, class_3612.field_15910, 5)), world.ticks);
    }

    @Test
    void nothingComesBackWithRuleOffOrEnhancedWorldEaterOn() {
        GameStart.rule("worldEaterProMax", "false");
        assertEquals(List.of(AIR, AIR, AIR), explode());
        setUp();
        GameStart.rule("enhancedWorldEater", "true");
        assertEquals(List.of(AIR, AIR, AIR), explode());
        new class_9892(world).method_61732(List.of(FENCE));
        assertEquals(AIR, world.method_8320(FENCE));
    }
}
