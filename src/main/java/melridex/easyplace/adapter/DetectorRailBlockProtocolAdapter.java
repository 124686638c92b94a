/*
 * Maps a detector rail's powered flag to bit 0 of the protocol value and back. Every other bit is
 * dropped on encoding and ignored on decoding.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.DetectorRailBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DetectorRailBlockProtocolAdapter implements BlockProtocolStateAdapter {
	public static final DetectorRailBlockProtocolAdapter INSTANCE = new DetectorRailBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		final boolean isPower = fromState.getValue(DetectorRailBlock.POWERED);
		
		// The incoming protocol value is not merged in, so the result is always 0 or 1.
		return isPower ? 0x1 : 0x0;
	}
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		
		// Only bit 0 counts, so 0x3 and 0x1 both decode as powered.
		final boolean isPower = (extraProtocolValue & 0x1) == 0x1;
		return fromState.setValue(DetectorRailBlock.POWERED, isPower);
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
	
}
