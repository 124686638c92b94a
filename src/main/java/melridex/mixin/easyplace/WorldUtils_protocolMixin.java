/*
 * Reads the protocol value back out of the hit vector Litematica returned, lets the block's
 * adapter add its bits, and shifts x so the vector carries the new value.
 */
package melridex.mixin.easyplace;

import melridex.easyplace.BetterEasyPlaceProtocolHandler;

import fi.dy.masa.litematica.util.WorldUtils;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client side of the protocol: adds the block adapter's bits to the value Litematica put in the hit
 * vector (relative x = 2 + 2 * value + fraction).
 */
@Mixin(value = WorldUtils.class, remap = false)
public abstract class WorldUtils_protocolMixin {
    @Inject(method = "applyCarpetProtocolHitVec", at = @At("RETURN"), cancellable = true)
    private static void hao$addAdapterBits(class_2338 pos, class_2680 state, class_243 hitVecIn, CallbackInfoReturnable<class_243> cir) {
        class_243 vec = cir.getReturnValue();
        // Example: vec.x - pos.x = 8.5 gives value (8 - 2) / 2 = 3.
        int value = ((int) (vec.field_1352 - pos.method_10263()) - 2) / 2;
        int withBits = BetterEasyPlaceProtocolHandler.toProtocolValue(value, state);
        // Moving x by 2 per unit keeps the fraction: if the bits raise 3 to 7, x moves by 8 to
        // relX 16.5, which the server decodes as 7.
        cir.setReturnValue(new class_243(vec.field_1352 + 2.0 * (withBits - value), vec.field_1351, vec.field_1350));
    }
}
