/*
 * Runs a scheduled block tick inside DirectDropContext.callAs when PendingDirectDropTicks holds a
 * player for this world, position and block.
 */
package melridex.mixin;

import melridex.directdrops.DirectDropContext;
import melridex.directdrops.PendingDirectDropTicks;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A block tick that a player's action scheduled runs with that player current.
 */
@Mixin(class_3218.class)
public abstract class ServerWorld_directDropsMixin {
    @Shadow
    private void method_14189(class_2338 pos, class_2248 block) {
    }

    @Inject(method = "method_14189", at = @At("HEAD"), cancellable = true)
    private void hao$tickAsPlayer(class_2338 pos, class_2248 block, CallbackInfo ci) {
        class_3222 player = PendingDirectDropTicks.take((class_3218) (Object) this, pos, block);
        if (player != null) {
            DirectDropContext.callAs(player, () -> {
                // This re-enters the same injection, but take already removed the entry, so there
                // it returns null and the original body runs under the player.
                method_14189(pos, block);
                return null;
            });
            // Cancelling stops the original body from running a second time outside the player
            // context.
            ci.cancel();
        }
    }
}
