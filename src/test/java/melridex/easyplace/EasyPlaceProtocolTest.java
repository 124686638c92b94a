package melridex.easyplace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.Example;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.world.SchematicWorldHandler;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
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

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EasyPlaceProtocolTest {
    private static final class_2680 COMPARATOR = class_2246.field_10377.method_9564()
            .method_11657(HorizontalDirectionalBlock.FACING, Direction.WEST).method_11657(ComparatorBlock.MODE, ComparatorMode.SUBTRACT);
    private static final class_2680 HOPPER = class_2246.field_10312.method_9564()
            .method_11657(HopperBlock.FACING, Direction.EAST).method_11657(HopperBlock.ENABLED, false);
    private static final class_2680 PISTON = class_2246.field_10560.method_9564()
            .method_11657(PistonBaseBlock.FACING, Direction.UP).method_11657(PistonBaseBlock.EXTENDED, true);
    private static final class_2680 REPEATER = class_2246.field_10450.method_9564().method_11657(HorizontalDirectionalBlock.FACING, Direction.EAST)
            .method_11657(RepeaterBlock.DELAY, 3).method_11657(RepeaterBlock.LOCKED, true).method_11657(RepeaterBlock.POWERED, true);
    private static final class_2680 RAIL = class_2246.field_10167.method_9564();
    private static final class_2338 RAIL_POS = new class_2338(0, 64, 4);

    private final class_310 client = Example.newGame();
    private final class_3218 world = (class_3218) client.field_1724.serverPlayer.method_73183();

    @AfterEach
    void easyPlaceOff() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(false);
    }

    private class_2680 use(class_2680 schematicState, class_2338 pos) {
        SchematicWorldHandler.getSchematicWorld().method_8652(pos, schematicState, 3);
        Example.give(client, 0, schematicState.method_26204(), 1);
        Example.lookAt(client, pos);
        client.method_1583();
        return world.method_8320(pos);
    }

    @Test
    void useWithEasyPlacePlacesSchematicStates() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        for (class_2680 wanted : List.of(COMPARATOR, HOPPER, PISTON, REPEATER)) {
            assertEquals(wanted, use(wanted, new class_2338(0, 64, 4)));
            world.method_8501(new class_2338(0, 64, 4), class_2246.field_10124.method_9564());
        }
    }

    private void railsEastAndSouth() {
        world.method_8501(RAIL_POS.method_10093(Direction.EAST), RAIL);
        world.method_8501(RAIL_POS.method_10093(Direction.SOUTH), RAIL);
    }

    @Test
    void projectedRailKeepsItsShapeAndGetsItBackAfterANeighbourChange() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        railsEastAndSouth();
        assertEquals(RAIL, use(RAIL, RAIL_POS));
        world.method_8501(RAIL_POS.method_10093(Direction.WEST), RAIL);
        assertEquals(RAIL, world.method_8320(RAIL_POS));
    }

    @Test
    void railNotPlacedByThisModIsShapedAsVanilla() {
        railsEastAndSouth();
        assertEquals(RAIL.method_11657(RailBlock.SHAPE, RailShape.SOUTH_EAST), use(RAIL, RAIL_POS));
    }

    private class_2680 decode(class_2680 placed, double relX) {
        class_2338 pos = new class_2338(5, 64, 5);
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + relX, 64.5, 5.5), Direction.UP, pos, false);
        BetterEasyPlaceProtocolHandler.beginPlacement();
        return BetterEasyPlaceProtocolHandler.fromProtocolValue(placed, new BlockPlaceContext(world, null, new class_1799(null, 0), hit));
    }

    @Test
    void everyAdapterRoundTripsThroughTheHandler() {
        List<class_2680> states = List.of(COMPARATOR, HOPPER, PISTON, REPEATER,
                class_2246.field_17563.method_9564().method_11657(ComposterBlock.LEVEL, 5),
                class_2246.field_10025.method_9564().method_11657(DetectorRailBlock.POWERED, true),
                RAIL.method_11657(RailBlock.SHAPE, RailShape.NORTH_WEST));
        for (class_2680 state : states) {
            int value = BetterEasyPlaceProtocolHandler.toProtocolValue(0, state);
            assertEquals(state, decode(state.method_26204().method_9564(), 2 + 2 * value + 0.5), state.toString());
        }
        assertEquals(true, BetterEasyPlaceProtocolHandler.hasPlaceFlag(BetterEasyPlaceProtocolHandler.KEEP_RAIL_SHAPE));
    }

    @Test
    void blockWithoutAdapterOrClickWithoutValueKeepsVanillaState() {
        class_2680 stone = class_2246.field_10340.method_9564();
        assertEquals(stone, decode(stone, 2 + 2 * 7 + 0.5));
        class_2680 comparator = class_2246.field_10377.method_9564();
        assertEquals(comparator, decode(comparator, 0.5));
    }
}
