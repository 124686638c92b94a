/*
 * Picks an adapter by the block's class and uses it both ways: toProtocolValue lets the adapter
 * add bits to a value on the client, and fromProtocolValue decodes the value from the click's x
 * offset and lets the adapter rewrite the placed state on the server. The placement flags and the
 * ProjectionPlacement positions are static state shared by all placements. beginPlacement clears
 * both of them.
 */
package melridex.easyplace;

import melridex.easyplace.adapter.ComparatorBlockProtocolAdapter;
import melridex.easyplace.adapter.ComposterBlockProtocolAdapter;
import melridex.easyplace.adapter.DetectorRailBlockProtocolAdapter;
import melridex.easyplace.adapter.HopperBlockProtocolAdapter;
import melridex.easyplace.adapter.PistonBaseBlockProtocolAdapter;
import melridex.easyplace.adapter.RailBlockProtocolAdapter;
import melridex.easyplace.adapter.RepeaterBlockProtocolAdapter;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DetectorRailBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Easy-place protocol value of a block: its adapter's bits, added on the client, applied on the server.
 */
public final class BetterEasyPlaceProtocolHandler {
    /** Flag 1: keep the placed rail's shape at its position. */
    public static final long KEEP_RAIL_SHAPE = 1L;

    /**
     * Flags of the placement in progress; setPlaceFlag only ORs bits in, so they pile up until
     * beginPlacement zeroes them.
     */
    private static long hao$placeFlags;

    private BetterEasyPlaceProtocolHandler() {
    }

    /**
     * The first matching instanceof check wins; any other block gets null, which both conversions
     * treat as nothing to do.
     */
    public static @Nullable BlockProtocolStateAdapter adapterFor(class_2248 block) {
        if (block instanceof ComparatorBlock) return ComparatorBlockProtocolAdapter.INSTANCE;
        if (block instanceof ComposterBlock) return ComposterBlockProtocolAdapter.INSTANCE;
        if (block instanceof DetectorRailBlock) return DetectorRailBlockProtocolAdapter.INSTANCE;
        if (block instanceof HopperBlock) return HopperBlockProtocolAdapter.INSTANCE;
        if (block instanceof PistonBaseBlock) return PistonBaseBlockProtocolAdapter.INSTANCE;
        if (block instanceof RailBlock) return RailBlockProtocolAdapter.INSTANCE;
        if (block instanceof RepeaterBlock) return RepeaterBlockProtocolAdapter.INSTANCE;
        return null;
    }

    public static int toProtocolValue(int protocolValue, class_2680 state) {
        BlockProtocolStateAdapter adapter = adapterFor(state.method_26204());
        return adapter == null ? protocolValue : adapter.hao$toProtocolValue(protocolValue, state);
    }

    /** Server: a placement starts, and ends, with no flags and no kept positions. */
    public static void beginPlacement() {
        hao$placeFlags = 0L;
        ProjectionPlacement.clear();
    }

    public static void setPlaceFlag(long flag) {
        hao$placeFlags |= flag;
    }

    public static boolean hasPlaceFlag(long flag) {
        return (hao$placeFlags & flag) != 0;
    }

    /** Server: the placed state with the click's protocol value applied. */
    public static class_2680 fromProtocolValue(class_2680 state, BlockPlaceContext context) {
        BlockProtocolStateAdapter adapter = adapterFor(state.method_26204());
        // Offset of the click inside the block along x; the encoding is 2 + 2 * value + fraction,
        // so a plain click below 2 carries no value.
        double relX = context.getClickLocation().field_1352 - context.getClickedPos().method_10263();
        if (adapter == null || relX < 2) return state;
        // Example: relX 8.5 gives (8 - 2) / 2 = 3, since the int cast drops the fraction before
        // dividing; a null adapter result keeps the state.
        BlockState result = adapter.hao$fromProtocolValue(((int) relX - 2) / 2, state, context);
        return result == null ? state : (class_2680) result;
    }
}
