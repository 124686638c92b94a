/*
 * Handles a fill request on the server: for each position it works out the filled state for the
 * request's kind, takes one unit of material from the sender, then sets the block. For kind 4 it
 * also schedules a field_15910 fluid tick. Material comes from inventory slots first and then,
 * when the shulker rule isn't FALSE, from shulker box contents.
 */
package melridex.waterlogged;

import melridex.EasyPlaceWaterloggedSettings;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2480;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * 服务端处理补充请求：放置液源、含水或火，并从发送者的背包（或潜影盒）取走材料。
 */
public final class WaterloggedFillHandler {
    private static boolean hao$registered;

    private WaterloggedFillHandler() {
    }

    /** 只注册一次，可重复调用。 */
    public static synchronized void registerPayloadType() {
        // The synchronized flag turns later calls into no-ops, so the type is registered once.
        if (hao$registered) return;
        hao$registered = true;
        PayloadTypeRegistry.playC2S().register(WaterloggedFillPayload.ID, WaterloggedFillPayload.CODEC);
    }

    public static void registerServerReceiver() {
        ServerPlayNetworking.registerGlobalReceiver(WaterloggedFillPayload.ID, (payload, context) -> fill(context.player(), payload));
    }

    private static void fill(class_3222 player, WaterloggedFillPayload payload) {
        // A payload whose request is false changes nothing.
        if (!payload.request()) return;
        class_1937 world = player.method_73183();
        for (class_2338 pos : payload.positions()) {
            // The state is checked before material is taken, and || stops at null, so no material
            // is spent on a position that can't be filled.
            class_2680 filled = filled(world.method_8320(pos), world.method_8316(pos), payload.kind());
            // 材料不足时不做任何改动
            if (filled == null || !hao$takeMaterial(player, payload.kind())) continue;
            world.method_8652(pos, filled, 3);
            if (payload.kind() == 4) {
                // Kind 4 only sets the field_12508 property, so the fluid tick, delayed by
                // field_15910's method_15789, is scheduled here.
                world.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
            }
        }
    }

    private static class_2680 filled(class_2680 state, class_3610 fluid, int kind) {
        // Kinds 1 and 2 accept air, or a spot whose fluid is neither method_15769 nor
        // method_15771.
        boolean replaceable = state.method_26215() || !fluid.method_15769() && !fluid.method_15771();
        return switch (kind) {
            case 1 -> replaceable ? class_2246.field_10382.method_9564() : null;
            case 2 -> replaceable ? class_2246.field_10164.method_9564() : null;
            // Kind 3 turns only a field_10593 block into field_27098; kind 4 needs a field_12508
            // property that exists and is false; kind 5 needs air; other kinds give null.
            case 3 -> state.method_27852(class_2246.field_10593) ? class_2246.field_27098.method_9564() : null;
            case 4 -> state.method_28498(class_2741.field_12508) && !state.method_11654(class_2741.field_12508)
                    ? state.method_11657(class_2741.field_12508, true) : null;
            case 5 -> state.method_26215() ? class_2246.field_10036.method_9564() : null;
            default -> null;
        };
    }

    private static boolean hao$takeMaterial(class_3222 player, int kind) {
        return switch (kind) {
            // Kind 5 tries field_8814 first and falls back to field_8884 only when none is found.
            case 1, 4 -> hao$take(player, class_1802.field_8426);
            case 2, 3 -> hao$take(player, class_1802.field_8354);
            case 5 -> hao$take(player, class_1802.field_8814) || hao$take(player, class_1802.field_8884);
            default -> false;
        };
    }

    /** 先从背包、再从潜影盒（模式未关闭时）取走一个；打火石改为消耗一点耐久。 */
    private static boolean hao$take(class_3222 player, class_1792 item) {
        class_1661 inventory = player.method_31548();
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) stacks.add(inventory.method_5438(i));
        if (EasyPlaceWaterloggedSettings.shulkerMode() != EasyPlaceWaterloggedSettings.ShulkerMode.FALSE) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 box = inventory.method_5438(i);
                class_9288 comp = box.method_58694(class_9334.field_49622);
                // After all slot stacks come the contents of block items whose block is a
                // class_2480 and that carry a field_49622 component.
                if (box.method_7909() instanceof class_1747 bi && bi.method_7711() instanceof class_2480 && comp != null) {
                    comp.method_59714().forEach(stacks::add);
                }
            }
        }
        for (class_1799 stack : stacks) {
            if (!stack.method_31574(item)) continue;
            // The first match in list order is used; field_8884 loses one point of durability
            // instead of one item, and anything else shrinks by one.
            if (item == class_1802.field_8884) stack.method_7974(stack.method_7919() + 1);
            else stack.method_7934(1);
            return true;
        }
        return false;
    }
}
