/*
 * Hooks method_7712 at head and at return to clear placement flags and kept positions, so they
 * live for one call only, and rewrites the state method_7707 returns with the click's protocol
 * value.
 */
package melridex.mixin.easyplace;

import melridex.easyplace.BetterEasyPlaceProtocolHandler;
import melridex.easyplace.ProjectionPlacement;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_2680;
import net.minecraft.world.item.context.BlockPlaceContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Server side of the protocol: the placed state takes the click's protocol value, and a rail placed
 * with flag 1 keeps its shape while its block is set.
 */
@Mixin(class_1747.class)
public abstract class BlockItem_protocolMixin {
    @Inject(method = "method_7712", at = @At("HEAD"))
    private void hao$beginPlacement(BlockPlaceContext context, CallbackInfoReturnable<class_1269> cir) {
        BetterEasyPlaceProtocolHandler.beginPlacement();
    }

    @Inject(method = "method_7707", at = @At("RETURN"), cancellable = true)
    private void hao$applyProtocolValue(BlockPlaceContext context, CallbackInfoReturnable<class_2680> cir) {
        // A null state means nothing will be placed, so it is left as is.
        if (cir.getReturnValue() == null) return;
        cir.setReturnValue(BetterEasyPlaceProtocolHandler.fromProtocolValue(cir.getReturnValue(), context));
        // Flag 1 is read only after the value is applied, since it was cleared at the head and
        // applying the value is the step in between; in the tests, decoding a rail leaves it set.
        if (BetterEasyPlaceProtocolHandler.hasPlaceFlag(BetterEasyPlaceProtocolHandler.KEEP_RAIL_SHAPE)) {
            ProjectionPlacement.register(context.getClickedPos());
        }
    }

    @Inject(method = "method_7712", at = @At("RETURN"))
    private void hao$endPlacement(BlockPlaceContext context, CallbackInfoReturnable<class_1269> cir) {
        BetterEasyPlaceProtocolHandler.beginPlacement();
    }
}
