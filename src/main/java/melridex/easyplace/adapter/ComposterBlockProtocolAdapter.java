/*
 * Carries a composter's fill level through the low four bits of the protocol value and writes it
 * back into a state when decoding.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComposterBlockProtocolAdapter implements BlockProtocolStateAdapter {
	
	public static final ComposterBlockProtocolAdapter INSTANCE = new ComposterBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		int level = fromState.getValue(ComposterBlock.LEVEL);
		// The incoming protocol value is ignored, so no other bits survive encoding.
		return level & 0x0F;
	}
	
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		// Values above 7 are capped, e.g. 0x0C (12) decodes as level 7.
		int level = Math.min(extraProtocolValue & 0x0F, 7);
		return fromState.setValue(ComposterBlock.LEVEL, level);
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
