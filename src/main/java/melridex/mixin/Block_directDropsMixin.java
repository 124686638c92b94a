package melridex.mixin;

import melridex.directdrops.DirectDropContext;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops that fall while a player is current go into that player's inventory; what doesn't fit drops as usual.
 */
@Mixin(class_2248.class)
public abstract class Block_directDropsMixin {
    @Inject(method = "method_9577", at = @At("HEAD"), cancellable = true)
    private static void hao$dropToPlayer(class_1937 world, class_2338 pos, class_1799 stack, CallbackInfo ci) {
        class_3222 player = DirectDropContext.currentPlayer();
        if (player != null && player.method_31548().method_7394(stack)) {
            ci.cancel();
        }
    }
}
