/*
 * Keeps waterlogged blocks wet across method_61732 when WorldEaterProMax is enabled and
 * EnhancedWorldEater is not. At the head it records which given positions have field_12508 set
 * true. At the return, each recorded position that now passes method_26215 is set to field_10382,
 * and method_64312 is called with field_15910. The recording and the restoring pair up through a
 * per-thread stack.
 */
package melridex.mixin;

import melridex.EnhancedWorldEaterSettings;
import melridex.WorldEaterProMaxSettings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_9892;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9892.class)
public abstract class ExplosionImpl_keepWaterMixin {
    @Shadow @Final private class_3218 field_52622;

    /**
     * A per-thread stack means nested or concurrent calls each pop the list that their own head
     * call pushed.
     */
    @Unique
    private static final ThreadLocal<Deque<List<class_2338>>> hao$waterloggedStack = ThreadLocal.withInitial(ArrayDeque::new);

    @Inject(method = "method_61732", at = @At("HEAD"))
    private void hao$recordWaterlogged(List<class_2338> positions, CallbackInfo ci) {
        List<class_2338> waterlogged = new ArrayList<>();
        if (WorldEaterProMaxSettings.isEnabled() && !EnhancedWorldEaterSettings.isEnabled()) {
            for (class_2338 pos : positions) {
                class_2680 state = this.field_52622.method_8320(pos);
                if (state.method_28498(class_2741.field_12508)
                        && Boolean.TRUE.equals(state.method_11654(class_2741.field_12508))) {
                    waterlogged.add(pos.method_10062());
                }
            }
        }
        // A list is pushed even when the settings are off or nothing matched, so every head push
        // pairs with one return pop.
        hao$waterloggedStack.get().push(waterlogged);
    }

    @Inject(method = "method_61732", at = @At("RETURN"))
    private void hao$restoreWaterlogged(CallbackInfo ci) {
        Deque<List<class_2338>> stack = hao$waterloggedStack.get();
        if (stack.isEmpty()) {
            return;
        }
        List<class_2338> waterlogged = stack.pop();
        for (class_2338 pos : waterlogged) {
            // Positions whose state fails method_26215 are left untouched, so only emptied
            // positions are refilled.
            if (!this.field_52622.method_8320(pos).method_26215()) {
                continue;
            }
            this.field_52622.method_8652(pos, class_2246.field_10382.method_9564(), 3);
            this.field_52622.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(this.field_52622));
        }
    }
}
