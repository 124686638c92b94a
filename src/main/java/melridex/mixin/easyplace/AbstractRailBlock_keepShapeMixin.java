/*
 * Makes method_24417 of class_2241 return a remembered or incoming state instead of computing one,
 * by injecting at the head of that method. When ProjectionPlacement.keepRailShapeAt marks the
 * position and the incoming state can exist there, the state is stored in RailShapeMemory and
 * returned unchanged. Otherwise any shape RailShapeMemory expects for that block replaces the
 * result. If no shape is expected, the target method runs normally.
 */
package melridex.mixin.easyplace;

import melridex.easyplace.ProjectionPlacement;
import melridex.easyplace.RailShapeMemory;

import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2768;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 保住投影放置的轨道形状。位置由本模组登记且状态能存在时，直接沿用传入的状态，不让原版重新计算形状；
 * 其余位置若记有期望形状，则把形状还原为记住的那一个。
 */
@Mixin(value = class_2241.class, priority = 900)
public abstract class AbstractRailBlock_keepShapeMixin {

    /**
     * Shadow of the target's own flag; only when it is true does the kept-state branch call
     * world.method_41410 before returning.
     */
    @Shadow @Final private boolean field_9959;

    @Inject(method = "method_24417", at = @At("HEAD"), cancellable = true)
    private void hao$keepProjectedRailShape(
            class_2680 state, class_1937 world, class_2338 pos, boolean shouldBeFlat,
            CallbackInfoReturnable<class_2680> cir
    ) {
        if (ProjectionPlacement.keepRailShapeAt(pos) && ProjectionPlacement.stateCanExist(state, world, pos)) {
            // 记下该位置的形状，供之后的形状计算还原。
            RailShapeMemory.remember(world, pos, state);
            // Setting a return value on this cancellable head callback makes the target return
            // this state without running its own body.
            cir.setReturnValue(state);
            // 跳过了原版计算，仍需通知本位置的邻居更新。
            if (this.field_9959) {
                world.method_41410(state, pos, (class_2248) (Object) this, null, shouldBeFlat);
            }
            return;
        }
        // 有记住的形状时，以它替换原版算出的形状。
        class_2768 wanted = RailShapeMemory.expected(world, pos, state.method_26204());
        // With no remembered shape, cir is left untouched, so the target computes the state
        // itself.
        if (wanted != null) {
            // The property comes from the block via method_9474, so this cast needs the state's
            // block to be a class_2241.
            cir.setReturnValue(state.method_11657(((class_2241) state.method_26204()).method_9474(), wanted));
        }
    }

}
