/*
 * Converts a piston base's facing and extended flag to and from bits 4-7 of the protocol value. On
 * decode it also raises placement flags on BetterEasyPlaceProtocolHandler as a side effect, so
 * decoding depends on more than its return value.
 */
package melridex.easyplace.adapter;

import melridex.easyplace.BetterEasyPlaceProtocolHandler;
import melridex.easyplace.BlockProtocolStateAdapter;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PistonBaseBlockProtocolAdapter implements BlockProtocolStateAdapter {
	
	public static final PistonBaseBlockProtocolAdapter INSTANCE = new PistonBaseBlockProtocolAdapter();
	
	@Override
	public int hao$toProtocolValue(int protocolValue, BlockState fromState) {
		int bits = protocolValue;
		
		// Facing ordinal plus one goes in bits 5-7, e.g. EAST (ordinal 5) gives 6 << 5 = 0xC0. The
		// extended state goes in bit 4, where hao$fromProtocolValue reads it.
		bits |= ((fromState.getValue(PistonBaseBlock.FACING).ordinal() + 1) & 0x7) << 5;
		if (fromState.getValue(PistonBaseBlock.EXTENDED)) {
			bits |= 0x10;
		}
		return bits;
	}
	
	@Override
	@Nullable
	public BlockState hao$fromProtocolValue(int extraProtocolValue, BlockState fromState, BlockPlaceContext context) {
		boolean isExtended = (extraProtocolValue & 0x10) == 0x10;
		int facingId = (extraProtocolValue >>> 5) & 0x7;
		// A facing code of 0 maps to ordinal 0, just as code 1 does. Code 7 becomes 6, which the
		// modulo below also wraps to ordinal 0.
		if ((facingId - 1) >= 0) {
			facingId -= 1;
		} else {
			facingId = 0;
		}
		Direction facing = Direction.values()[facingId % 6];
		if(isExtended) {
			// Flag 2 is set for every extended piston; flag 8 is added only when bit 8 (0x100) is
			// also present.
			BetterEasyPlaceProtocolHandler.setPlaceFlag(2L);
			if((extraProtocolValue & 0x100) != 0) {
				BetterEasyPlaceProtocolHandler.setPlaceFlag(8L);
			}
		}
		return fromState.setValue(PistonBaseBlock.EXTENDED, isExtended).setValue(PistonBaseBlock.FACING, facing);
	}
	
	@Override
	public @NotNull ProtocolType hao$getProtocolType() {
		return ProtocolType.ADDED;
	}
}
