/*
 * Handles a right-click on the client by checking the Litematica schematic at the cursor and, when
 * something is missing, sending a WaterloggedFillPayload to the server. The fluid-source-or-fire
 * path through FluidSourceTarget is tried first. The waterlog path runs only if that finds
 * nothing. Both paths share hao$lastSentTick, so at most one request is sent per tick, and they
 * share hao$lastHintTick for the throttled missing-material message. The boolean result tells the
 * caller whether to suppress vanilla use handling.
 */
package melridex.waterlogged;

import melridex.EasyPlaceWaterloggedSettings;
import melridex.HaoDebug;

import fi.dy.masa.litematica.config.Configs;
import fi.dy.masa.litematica.world.SchematicWorldHandler;
import fi.dy.masa.litematica.world.WorldSchematic;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2480;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * 客户端处理：按 Litematica 图纸判断光标处是否需要补水、补液源或补火，满足条件时向服务端发送补充请求。
 */
public final class ClientWaterlogNotifier {
    private ClientWaterlogNotifier() {
    }

    /**
     * 上一次发出补充请求的 tick，同一 tick 内不重复发送。
     */
    private static long hao$lastSentTick = Long.MIN_VALUE;
    /**
     * 上一次提示缺少材料的 tick，提示每 {@link #HAO_HINT_INTERVAL} tick 最多一次。
     */
    private static long hao$lastHintTick = Long.MIN_VALUE / 2; // 取一半，now - hao$lastHintTick 才不会溢出
    /**
     * With 20 ticks, a hint shown at tick 100 blocks the next hint until tick 120.
     */
    private static final long HAO_HINT_INTERVAL = 20L;

    /**
     * Litematica 的 easyPlace 是否开启。
     */
    public static boolean easyPlaceEnabled() {
        try {
            return Configs.Generic.EASY_PLACE_MODE.getBooleanValue();
        } catch (Throwable t) {
            // Litematica 不可用或配置未初始化：视为关闭
            return false;
        }
    }

    /**
     * 右键使用物品时调用。返回 {@code true} 时调用方不再执行原版逻辑，{@code false} 时照常执行。
     */
    public static boolean onUseItem(class_310 client) {
        // Each early false hands the click back to vanilla unchanged.
        if (!EasyPlaceWaterloggedSettings.isEnabled()) return false;
        if (!easyPlaceEnabled()) return false;

        class_746 player = client.field_1724;
        if (player == null) return false;
        // The trigger rule receives player.method_5715() and decides from it.
        if (!EasyPlaceWaterloggedSettings.triggerAllowed(player.method_5715())) return false;

        WorldSchematic schematicWorld = SchematicWorldHandler.getSchematicWorld();
        if (schematicWorld == null) return false;

        class_2338 lookedAtFluid = FluidSourceTarget.lookedAt(client, player, schematicWorld);
        if (lookedAtFluid != null) {
            int kind = FluidSourceTarget.missingKind(player, schematicWorld, lookedAtFluid);
            // Once a non-zero kind is found, the waterlog path is skipped and the result is kind
            // != 3 whether or not hao$requestFluidSource actually sent anything, so for kind 3
            // vanilla handling still runs.
            if (kind != 0) {
                hao$requestFluidSource(player, schematicWorld, lookedAtFluid, kind);
                return kind != 3;
            }
        }

        class_239 hit = client.field_1765;
        // Only a class_3965 hit whose type is field_1332 goes on; the pattern binding supplies
        // blockHit.
        if (!(hit instanceof class_3965 blockHit) || hit.method_17783() != class_239.class_240.field_1332) return false;

        List<class_2338> targets = collectTargets(player, schematicWorld, blockHit.method_17777());
        if (targets.isEmpty()) return false;

        // The tick comes from the player's world, so a second call within the same tick sends
        // nothing.
        long now = player.method_73183().method_75260();
        if (hao$lastSentTick == now) return false; // 本 tick 已发送过

        // This checks for the item that the hint message below names, in slots and, depending on
        // shulker mode, inside boxes.
        if (!hao$hasItem(player, class_1802.field_8426)) {
            // 缺材料提示限频
            if (now - hao$lastHintTick >= HAO_HINT_INTERVAL) {
                hao$lastHintTick = now;
                player.method_7353(class_2561.method_43470("§e补水需要背包或潜影盒里有冰块"), true);
            }
            return false;
        }
        // The payload type is registered before canSend is checked, on every pass through here.
        WaterloggedFillHandler.registerPayloadType();
        // 无法发送自定义包时交回原版处理
        if (!ClientPlayNetworking.canSend(WaterloggedFillPayload.ID)) return false;

        // The stamp is set only after every check passes, so a failed check does not block a retry
        // later in the same tick.
        hao$lastSentTick = now;
        // Kind 4 marks a waterlog request; the fluid path sends 1, 2, 3 or 5 with a single
        // position instead.
        ClientPlayNetworking.send(new WaterloggedFillPayload(true, 4, targets));
        if (HaoDebug.ENABLED) HaoDebug.log("[hao-waterlog] 右键上报补水 " + targets);
        // Vanilla is suppressed only when the block already matches the schematic and just lacks
        // waterlogging; otherwise vanilla still places the block.
        return isPureRefill(player, schematicWorld, targets.get(0));
    }

    /**
     * 请求在该位置补充液源或火源；材料不足、无法发送或被限频时返回 {@code null}。
     */
    private static Boolean hao$requestFluidSource(class_1657 player, WorldSchematic schematicWorld, class_2338 pos, int kind) {
        long now = player.method_73183().method_75260();
        // This shares hao$lastSentTick with onUseItem, so only one request of either kind goes out
        // per tick.
        if (hao$lastSentTick == now) return null;
        if (!FluidSourceTarget.hasMaterial(player, kind)) {
            if (now - hao$lastHintTick >= HAO_HINT_INTERVAL) {
                hao$lastHintTick = now;
                player.method_7353(class_2561.method_43470("§e需要背包或潜影盒里有" + FluidSourceTarget.materialName(kind)), true);
            }
            return null;
        }
        WaterloggedFillHandler.registerPayloadType();
        if (!ClientPlayNetworking.canSend(WaterloggedFillPayload.ID)) return null;
        // claim runs last because it stamps its own tick and column state, which should happen
        // only when the send below follows.
        if (!FluidSourceTarget.claim(player, pos)) return null;
        hao$lastSentTick = now;
        ClientPlayNetworking.send(new WaterloggedFillPayload(true, kind, List.of(pos)));
        if (HaoDebug.ENABLED) HaoDebug.log("[hao-fluid] 右键直接放 kind=" + kind + " " + pos);
        // Returns true for kinds 1, 2 and 5, false for kind 3, and null on any failed check.
        return kind != 3;
    }

    /**
     * 当前方块已与图纸一致，只差含水。
     */
    private static boolean isPureRefill(class_1657 player, WorldSchematic schematicWorld, class_2338 pos) {
        class_2680 want = schematicWorld.method_8320(pos);
        class_2680 current = player.method_73183().method_8320(pos);
        // Blocks are compared, not full states, so a cell whose other properties differ from the
        // schematic still counts as a pure refill.
        return current.method_26204() == want.method_26204() && needsWaterlog(player, schematicWorld, pos);
    }

    /**
     * 该位置是否只需补水，且当前满足补水条件。
     */
    public static boolean isPureRefillTarget(class_310 client, class_2338 pos) {
        // Repeats onUseItem's guards without the tick throttle, the fluid path or the network
        // check, so it can be queried without sending anything.
        if (!EasyPlaceWaterloggedSettings.isEnabled()) return false;
        if (!easyPlaceEnabled()) return false;
        class_746 player = client.field_1724;
        if (player == null) return false;
        if (!EasyPlaceWaterloggedSettings.triggerAllowed(player.method_5715())) return false;
        WorldSchematic schematicWorld = SchematicWorldHandler.getSchematicWorld();
        if (schematicWorld == null) return false;
        if (!hao$hasItem(player, class_1802.field_8426)) return false;
        return isPureRefill(player, schematicWorld, pos);
    }

    /**
     * 只收集光标所指的那一格。
     */
    private static List<class_2338> collectTargets(class_1657 player, WorldSchematic schematicWorld, class_2338 center) {
        List<class_2338> out = new ArrayList<>();
        // A null center, or one that needs nothing, yields an empty list, which onUseItem treats
        // as no action.
        if (center != null && needsWaterlog(player, schematicWorld, center)) out.add(center);
        return out;
    }

    /**
     * 位置在渲染层范围内，图纸要求含水，而当前世界中未含水。
     */
    private static boolean needsWaterlog(class_1657 player, WorldSchematic schematicWorld, class_2338 pos) {
        if (!FluidSourceTarget.withinRenderLayers(pos)) return false;
        class_2680 want = schematicWorld.method_8320(pos);
        // method_28498 is checked before method_11654, so the property is read only where it
        // exists.
        if (!want.method_28498(class_2741.field_12508) || !Boolean.TRUE.equals(want.method_11654(class_2741.field_12508))) return false;
        class_2680 current = player.method_73183().method_8320(pos);
        // A world block without the property counts as needing water.
        return !current.method_28498(class_2741.field_12508) || !Boolean.TRUE.equals(current.method_11654(class_2741.field_12508));
    }

    /** 供其他类复用的物品检查。 */
    public static boolean hasItemInInventory(class_1657 player, class_1792 item) {
        return hao$hasItem(player, item);
    }

    /**
     * 在背包中查找物品；潜影盒模式未关闭时，也查找背包里潜影盒中的物品。
     */
    private static boolean hao$hasItem(class_1657 player, class_1792 item) {
        // First pass: stacks held directly in every slot up to method_5439.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 st = player.method_31548().method_5438(i);
            if (!st.method_7960() && st.method_31574(item)) return true;
        }
        // Only ShulkerMode.FALSE skips the container pass; every other mode searches inside boxes.
        if (EasyPlaceWaterloggedSettings.shulkerMode() == EasyPlaceWaterloggedSettings.ShulkerMode.FALSE)
            return false;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 box = player.method_31548().method_5438(i);
            // A slot is searched only if its item is a class_1747 whose block is a class_2480.
            if (box.method_7960() || !(box.method_7909() instanceof class_1747 bi) || !(bi.method_7711() instanceof class_2480)) continue;
            // Contents come from the field_49622 component; boxes without it are skipped.
            class_9288 comp = box.method_58694(class_9334.field_49622);
            if (comp == null) continue;
            // Only one level is searched: inner stacks are matched directly, and a box inside a
            // box is not opened.
            for (class_1799 inner : comp.method_59714()) {
                if (inner.method_31574(item)) return true;
            }
        }
        return false;
    }
}
