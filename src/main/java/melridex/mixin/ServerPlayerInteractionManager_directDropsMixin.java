/*
 * Wraps each call of method_14266 so it runs with this manager's player as the DirectDropContext
 * player.
 */
package melridex.mixin;

import melridex.directdrops.DirectDropContext;

import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A player's block break runs with that player current.
 */
@Mixin(class_3225.class)
public abstract class ServerPlayerInteractionManager_directDropsMixin {
    @Shadow @Final protected class_3222 field_14008;

    @Inject(method = "method_14266", at = @At("HEAD"), cancellable = true)
    private void hao$breakAsPlayer(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // When the player isn't current yet, the method calls itself inside callAs; the inner call
        // finds the player current and runs the original body, and setReturnValue cancels the
        // outer call so the body runs once.
        if (DirectDropContext.currentPlayer() != field_14008) {
            cir.setReturnValue(DirectDropContext.callAs(field_14008, () -> ((class_3225) (Object) this).method_14266(pos)));
        }
    }
}
