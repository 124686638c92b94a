/*
 * At the head of method_1583, and only when litematica is loaded, passes the client to
 * ClientWaterlogNotifier.onUseItem and cancels the rest of the method when it returns true.
 * Without litematica, the method runs unchanged.
 */
package melridex.mixin;

import melridex.waterlogged.ClientWaterlogNotifier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClient_waterloggedFillMixin {
    @Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
    private void hao$waterlogBeforeUseItem(CallbackInfo ci) {
        if (!FabricLoader.getInstance().isModLoaded("litematica")) {
            return;
        }
        if (ClientWaterlogNotifier.onUseItem((class_310) (Object) this)) {
            ci.cancel();
        }
    }
}
