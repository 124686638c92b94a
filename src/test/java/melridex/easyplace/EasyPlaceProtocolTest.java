/*
 * Places states through a client with Litematica's easy place mode set per test, and feeds
 * BetterEasyPlaceProtocolHandler.fromProtocolValue a built hit vector directly; the loops walk the
 * states in Example.SEVEN.
 */
package melridex.easyplace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.Example;

import fi.dy.masa.litematica.config.Configs;

import java.util.List;

import net.minecraft.*;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.properties.RailShape;

import org.junit.jupiter.api.*;

class EasyPlaceProtocolTest {
    private static final class_2680 RAIL = class_2246.field_10167.method_9564();
    private static final class_2338 POS = new class_2338(0, 64, 4);

    private final class_310 client = Example.newGame();

    @BeforeEach
    void easyPlaceOff() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(false);
    }

    private class_2680 use(class_2680 wanted) {
        Example.give(client, 0, wanted.method_26204().method_8389(), 1);
        return Example.use(client, POS, wanted);
    }

    @Test
    void useWithEasyPlacePlacesSchematicStates() {
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        for (class_2680 wanted : Example.SEVEN) {
            assertEquals(wanted, use(wanted));
            Example.server(client).method_8501(POS, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void projectedRailKeepsItsShapeAndGetsItBackAfterANeighbourChange() {
        Example.server(client).method_8501(POS.method_10093(Direction.EAST), RAIL);
        Example.server(client).method_8501(POS.method_10093(Direction.SOUTH), RAIL);
        // With rails to the east and south, a plain placement yields SOUTH_EAST rather than the
        // default shape.
        assertEquals(RAIL.method_11657(RailBlock.SHAPE, RailShape.SOUTH_EAST), use(RAIL), "a rail placed without the protocol is shaped as vanilla");
        Example.server(client).method_8501(POS, class_2246.field_10124.method_9564());
        Configs.Generic.EASY_PLACE_MODE.setBooleanValue(true);
        assertEquals(RAIL, use(RAIL));
        // A new rail to the west is a neighbour change; the check shows POS keeps the default
        // shape after it.
        Example.server(client).method_8501(POS.method_10093(Direction.WEST), RAIL);
        assertEquals(RAIL, Example.server(client).method_8320(POS));
    }

    private class_2680 decode(class_2680 placed, double relX) {
        class_3965 hit = new class_3965(new class_243(POS.method_10263() + relX, 64.5, 4.5), Direction.UP, POS, false);
        // Flags are shared static state, so each decode clears them first and the flag check sees
        // only this decode.
        BetterEasyPlaceProtocolHandler.beginPlacement();
        return BetterEasyPlaceProtocolHandler.fromProtocolValue(placed, new BlockPlaceContext(Example.server(client), new class_1799(null, 0), hit));
    }

    @Test
    void everyAdapterRoundTripsThroughTheHandlerAndNoAdapterOrNoValueKeepsTheState() {
        for (class_2680 state : Example.SEVEN) {
            int value = BetterEasyPlaceProtocolHandler.toProtocolValue(0, state);
            // toProtocolValue(0, state) is the adapter's bits alone; relX 2 + 2 * value + 0.5
            // decodes back to the full state from the default one.
            assertEquals(state, decode(state.method_26204().method_9564(), 2 + 2 * value + 0.5));
            assertEquals(state.method_27852(class_2246.field_10167), BetterEasyPlaceProtocolHandler.hasPlaceFlag(BetterEasyPlaceProtocolHandler.KEEP_RAIL_SHAPE));
        }
        class_2680 stone = class_2246.field_10340.method_9564(), comparator = class_2246.field_10377.method_9564();
        // Stone has no adapter, so relX 16.5 (value 7) changes nothing; the comparator at relX 0.5
        // is below 2 and carries no value.
        assertEquals(List.of(stone, comparator), List.of(decode(stone, 2 + 2 * 7 + 0.5), decode(comparator, 0.5)), "no adapter, no value");
    }
}
