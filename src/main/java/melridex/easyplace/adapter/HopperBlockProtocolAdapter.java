/*
 * Encodes a hopper's facing and enabled flag into the protocol value and applies them back to a
 * state. Facing is stored as its 3D data value plus one in bits 0-2, which leaves 0 to mean no
 * facing given. Bit 3 is set only when the hopper is disabled. Decoding keeps the original facing
 * whenever the code is 0, out of range, or not allowed by the hopper's FACING property.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HopperBlockProtocolAdapter implements BlockProtocolStateAdapter {
	public static final HopperBlockProtocolAdapter INSTANCE = new HopperBlockProtocolAdapter();
	
	// 位定义
	private static final int BIT_FACING_MASK = 0b111; // 3 位
	
	private static final int BIT_ENABLED_DISABLED = 0b1000; // 1<<3
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		
		final Direction facing = fromState.getValue(HopperBlock.FACING);
		// The bits are ORed onto the incoming value without clearing it, so any bits already set
		// there stay set. For example, NORTH (data value 2) on a disabled hopper adds 3 | 0x8 =
		// 0xB.
		int bits = protocolValue;
		
		// 1. facing
		final int facingId = facing.get3DDataValue(); // 0-5
		// 直接使用 facingId + 1（0 为空，1..6 为方向）
		bits |= (facingId + 1) & BIT_FACING_MASK;
		
		// 2. enabled（bit 未设置 = enabled; bit 设置 = disabled）
		boolean enabled = fromState.getValue(HopperBlock.ENABLED);
		if (!enabled) {
			bits |= BIT_ENABLED_DISABLED;
		}
		
		return bits;
	}
	
	@Override
	public @Nullable BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		BlockState result = fromState;
		
		// facing
		final int facingId = extraProtocolValue & BIT_FACING_MASK;
		if (facingId > 0) {
			final int idx = facingId - 1;
			if (idx >= 0 && idx <= 5) {
				Direction dir = Direction.from3DDataValue(idx);
				// 漏斗不能朝上，只接受该属性允许的方向
				if (result.hasProperty(HopperBlock.FACING)
						&& HopperBlock.FACING.getPossibleValues().contains(dir)) {
					result = result.setValue(HopperBlock.FACING, dir);
				}
			}
		}
		
		// enabled：bit 未设置 = enabled; bit 设置 = disabled
		final boolean enabled = (extraProtocolValue & BIT_ENABLED_DISABLED) == 0;
		result = result.setValue(HopperBlock.ENABLED, enabled);
		
		return result;
	}
	
	@Override
	@NotNull
	public ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
