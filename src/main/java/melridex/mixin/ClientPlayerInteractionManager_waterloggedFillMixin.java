/*
 * Cancels method_2896 at its head, returning field_5812, whenever the client's current field_1765
 * is a class_3965 whose method_17777 position ClientWaterlogNotifier reports as a pure refill
 * target. The check reads the client's field_1765 rather than the hit argument, and in that case
 * the original method never runs.
 */
package melridex.mixin;

import melridex.waterlogged.ClientWaterlogNotifier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManager_waterloggedFillMixin {
    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void hao$blockWaterlogInteract(class_746 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        class_310 client = class_310.method_1551();
        if (client.field_1765 instanceof class_3965 cross
            && ClientWaterlogNotifier.isPureRefillTarget(client, cross.method_17777())) {
            cir.setReturnValue(class_1269.field_5812);
        }
    }
}
