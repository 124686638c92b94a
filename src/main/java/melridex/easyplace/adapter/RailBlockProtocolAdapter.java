/*
 * Stores a rail's shape ordinal in bits 0-3 of the protocol value together with a marker in bit 4.
 * On decode it restores the shape and, when the marker is present, sets KEEP_RAIL_SHAPE on
 * BetterEasyPlaceProtocolHandler.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BetterEasyPlaceProtocolHandler;
import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RailBlockProtocolAdapter implements BlockProtocolStateAdapter {
	
	public static final RailBlockProtocolAdapter INSTANCE = new RailBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		// 铁轨形状 shape -- 4 位 (0-9)
		int shapeId = fromState.getValue(RailBlock.SHAPE).ordinal();
		// The incoming protocol value is discarded, and bit 4 is set on every encoded value, so
		// decoding this adapter's own output always sets the flag.
		int newValue = shapeId & 0x0F;
		// 设置铁轨不更新标志 (bit 4)
		newValue |= 0x10;
		return newValue;
	}
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		// 解析铁轨形状 (0-3 位)
		int shapeId = extraProtocolValue & 0x0F;
		// Codes 10-15 wrap around, e.g. 12 becomes ordinal 2.
		shapeId = shapeId % 10; // 确保在 0-9 范围内
		
		// 检查铁轨不更新标志 (bit 4) 并设置标志
		boolean noUpdate = (extraProtocolValue & 0x10) == 0x10;
		if (noUpdate) {
			BetterEasyPlaceProtocolHandler.setPlaceFlag(BetterEasyPlaceProtocolHandler.KEEP_RAIL_SHAPE);
		}
		
		return fromState
			.setValue(RailBlock.SHAPE, RailShape.values()[shapeId]);
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
