/*
 * Packs a comparator's horizontal facing and compare/subtract mode into the low bits of an integer
 * protocol value, and rebuilds a block state from such a value. Both directions use the same
 * layout: facing in bits 0-1 as NORTH=0, EAST=1, SOUTH=2, WEST=3, and subtract mode in bit 2.
 * Decoding starts from the given state and overwrites only those two properties.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ComparatorMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComparatorBlockProtocolAdapter implements BlockProtocolStateAdapter {
	public static final ComparatorBlockProtocolAdapter INSTANCE = new ComparatorBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		Direction facing = fromState.getValue(HorizontalDirectionalBlock.FACING);
		// Facing values outside the four horizontal ones fall back to 0, the NORTH code.
		int facingBits = switch (facing) {
			case NORTH -> 0x0;
			case EAST -> 0x1;
			case SOUTH -> 0x2;
			case WEST -> 0x3;
			default -> 0x0;
		};
		boolean isSubtract = fromState.getValue(ComparatorBlock.MODE) == ComparatorMode.SUBTRACT;
		// Example: EAST in subtract mode gives 0x1 | 0x4 = 0x5. With an incoming value of 0x2F the
		// result is 0x20 | 0x5 = 0x25, so bit 3 is cleared as well.
		int modeBits = isSubtract ? 0x4 : 0x0;
		// 保留高位，清空低4位
		return (protocolValue & 0xFFFFFFF0) | facingBits | modeBits;
	}
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		// 低2位表示 facing，0-3 对应 NORTH/EAST/SOUTH/WEST
		int facingBits = extraProtocolValue & 0x3;
		Direction facing = switch (facingBits) {
			case 0 -> Direction.NORTH;
			case 1 -> Direction.EAST;
			case 2 -> Direction.SOUTH;
			case 3 -> Direction.WEST;
			default -> Direction.NORTH;
		};
		// bit2 表示 comparator mode，1=SUBTRACT，0=COMPARE
		ComparatorMode mode = (extraProtocolValue & 0x4) != 0 ? ComparatorMode.SUBTRACT : ComparatorMode.COMPARE;
		return fromState
			.setValue(HorizontalDirectionalBlock.FACING, facing)
			.setValue(ComparatorBlock.MODE, mode);
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
