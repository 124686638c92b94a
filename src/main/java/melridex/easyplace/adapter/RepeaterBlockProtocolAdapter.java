/*
 * Packs a repeater's facing, delay, locked flag and, when locked, its powered flag into bits 0-5
 * of the protocol value, and unpacks them onto a given state. Facing is stored as its Direction
 * ordinal minus 2, so NORTH, SOUTH, WEST and EAST become 0-3. The incoming protocol value is not
 * merged into the encoded result.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RepeaterBlockProtocolAdapter implements BlockProtocolStateAdapter {
	
	public static final RepeaterBlockProtocolAdapter INSTANCE = new RepeaterBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		int newValue = fromState.getValue(HorizontalDirectionalBlock.FACING).ordinal() - 2;
		newValue = newValue & 0x3;
		
		// 中继器延迟 (2-3位) -- 延迟范围 1-4
		int delay = fromState.getValue(RepeaterBlock.DELAY);
		int delayBits = (delay - 1) & 0x3;
		// Example: SOUTH (ordinal 3) with delay 3 gives 1 | (2 << 2) = 0x9, and setting locked
		// plus powered raises it to 0x39.
		newValue |= delayBits << 2;
		
		// 锁定状态和锁定时的供能状态
		boolean locked = fromState.getValue(RepeaterBlock.LOCKED);
		if (locked) {
			// 锁定状态 (bit 4)
			newValue |= 0x10;
			
			// 锁定时的供能状态 (bit 5)
			boolean powered = fromState.getValue(RepeaterBlock.POWERED);
			if (powered) {
				newValue |= 0x20;
			}
		}
		
		return newValue;
	}
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		int facingId = (extraProtocolValue & 0x3) + 2; // 0-3 -> 2-5
		
		// 解析延迟 (2-3位)
		int delay = ((extraProtocolValue >>> 2) & 0x3) + 1; // 0-3 -> 1-4
		
		// 解析锁定状态
		boolean locked = (extraProtocolValue & 0x10) != 0;
		
		BlockState newState = fromState
			.setValue(HorizontalDirectionalBlock.FACING, Direction.values()[facingId])
			.setValue(RepeaterBlock.DELAY, delay)
			.setValue(RepeaterBlock.LOCKED, locked);
		
		// 如果锁定，设置供能状态
		if (locked) {
			// When the repeater is not locked, POWERED is left as it was in the given state. This
			// matches the encoder, which writes bit 5 only for locked repeaters.
			boolean powered = (extraProtocolValue & 0x20) != 0;
			newState = newState.setValue(RepeaterBlock.POWERED, powered);
		}
		
		return newState;
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
