/*
 * A snapshot is taken at the HEAD of method_8350: each position in field_9188 that holds
 * field_10382 or a true field_12508 property is saved in a per-thread list. At RETURN, water is
 * put back at saved positions that now read as method_26215. This happens only when
 * WorldEaterProMaxSettings is enabled and EnhancedWorldEaterSettings is not. The list is cleared
 * either way.
 */
package melridex.mixin;

import melridex.EnhancedWorldEaterSettings;
import melridex.WorldEaterProMaxSettings;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Minecraft's Explosion that records water and waterlogged blocks
 * before they are affected and puts water back where they became air.
 */
@Mixin(class_1927.class)
public abstract class Explosion_keepWaterMixin {

    @Shadow private class_1937 field_9187;
    @Shadow private ObjectArrayList<class_2338> field_9188;

    /**
     * ThreadLocal pairs the HEAD snapshot with the RETURN of the same call on the same thread, and
     * withInitial yields an empty list if no snapshot was set.
     */
    @Unique
    private final ThreadLocal<List<class_2338>> hao$savedWater =
            ThreadLocal.withInitial(ArrayList::new);

    @Inject(method = "method_8350", at = @At("HEAD"))
    private void hao$recordWaterlogged(CallbackInfo ci) {
        List<class_2338> saved = new ArrayList<>();

        ObjectListIterator<class_2338> iterator = field_9188.iterator();
        while (iterator.hasNext()) {
            class_2338 pos = iterator.next();
            class_2680 state = field_9187.method_8320(pos);

            // method_28498 is checked first, so method_11654 is read only on states that have the
            // property.
            boolean water = state.method_27852(class_2246.field_10382)
                    || (state.method_28498(class_2741.field_12508)
                        && state.method_11654(class_2741.field_12508));

            if (water) {
                saved.add(pos.method_10062());
            }
        }

        hao$savedWater.set(saved);
    }

    @Inject(method = "method_8350", at = @At("RETURN"))
    private void hao$restoreWater(CallbackInfo ci) {
        if (WorldEaterProMaxSettings.isEnabled() && !EnhancedWorldEaterSettings.isEnabled()) {
            // Refill recorded positions that the explosion turned into air
            for (class_2338 pos : hao$savedWater.get()) {
                // Only positions now reading as method_26215 are refilled, so a saved block the
                // explosion left standing is not overwritten.
                if (field_9187.method_8320(pos).method_26215()) {
                    field_9187.method_8501(pos, class_2246.field_10382.method_9564());
                }
            }
            hao$savedWater.remove();
        } else {
            // Removing in both branches keeps one call's snapshot from reaching the next call on
            // this thread.
            hao$savedWater.remove();
        }
    }
}
