package melridex.easyplace;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries one block's extra state through the easy-place protocol value.
 */
public interface BlockProtocolStateAdapter {
    /** The adapter's bits are added to the protocol value Litematica computed. */
    enum ProtocolType { ADDED }

    /** Client: the protocol value with this block's bits for the schematic state. */
    int hao$toProtocolValue(int protocolValue, BlockState fromState);

    /** Server: the placed state with the value's bits applied; null keeps the state. */
    @Nullable
    BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context);

    @NotNull
    ProtocolType hao$getProtocolType();
}
