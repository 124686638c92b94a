/*
 * Hooks both tick-scheduling overloads on class_1936 at their head and, while DirectDropContext
 * has a current player and the target is a class_3218, records the position, block, delay and
 * player in PendingDirectDropTicks.
 */
package melridex.mixin;

import melridex.directdrops.DirectDropContext;
import melridex.directdrops.PendingDirectDropTicks;

import net.minecraft.class_1936;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1936.class)
public interface WorldAccess_directDropsMixin {
    /**
     * Records only and never cancels, so the original scheduling still runs afterwards.
     */
    @Inject(method = "method_39279(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V", at = @At("HEAD"))
    private void hao$recordScheduledBlockTick(
            class_2338 pos,
            class_2248 block,
            int delay,
            CallbackInfo ci
    ) {
        hao$attribute(pos, block, delay);
    }

    /**
     * The overload taking a class_1953; the priority is not recorded.
     */
    @Inject(
            method = "method_39280(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;ILnet/minecraft/class_1953;)V",
            at = @At("HEAD")
    )
    private void hao$recordScheduledBlockTickWithPriority(
            class_2338 pos,
            class_2248 block,
            int delay,
            class_1953 priority,
            CallbackInfo ci
    ) {
        hao$attribute(pos, block, delay);
    }

    private void hao$attribute(class_2338 pos, class_2248 block, int delay) {
        class_3222 player = DirectDropContext.currentPlayer();
        // Outside a player context, or on any other class_1936 implementation, nothing is
        // recorded.
        if (player == null || !(this instanceof class_3218 world)) {
            return;
        }
        // Passes the pattern-bound world rather than the raw interface reference.
        PendingDirectDropTicks.record(world, pos, block, delay, player);
    }
}
