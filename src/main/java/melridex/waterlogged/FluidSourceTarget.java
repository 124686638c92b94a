/*
 * Finds the schematic cell under the cursor that needs a fluid source or fire, classifies it as
 * kind 1, 2, 3 or 5 (0 meaning nothing), and throttles requests by tick and by x/z column.
 * lookedAt first tries Litematica's generic trace. Only if the vanilla trace then hits nothing
 * does it try a schematic-only trace. Each hit checks the hit cell and then its face neighbour
 * through missingKind. claim keeps its own tick stamp and column map, separate from
 * ClientWaterlogNotifier's. hasMaterial and materialName map each kind to the items checked and
 * the name shown in hints.
 */
package melridex.waterlogged;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.util.RayTraceUtils;
import fi.dy.masa.litematica.world.WorldSchematic;
import fi.dy.masa.malilib.util.LayerMode;
import fi.dy.masa.malilib.util.LayerRange;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3610;
import net.minecraft.class_3965;

/**
 * 识别光标所指、需要补液源或补火的图纸格，并对补充请求按列限频。
 */
public final class FluidSourceTarget {
    private FluidSourceTarget() {
    }

    /**
     * 射线追踪距离（格）。
     */
    public static final double TRACE_RANGE = 6.0;

    /**
     * 返回光标所指、需要补充的位置；没有则返回 {@code null}。
     */
    public static class_2338 lookedAt(class_310 client, class_1657 player, WorldSchematic schematicWorld) {
        // 先用 Litematica 的通用追踪
        RayTraceUtils.RayTraceWrapper trace = RayTraceUtils.getGenericTrace(client.field_1687, player, TRACE_RANGE);
        // A generic result whose type is neither schematic block nor vanilla block, or a hit with
        // no cell needing anything, falls through to the later traces.
        class_2338 fromGeneric = pick(player, schematicWorld, trace);
        if (fromGeneric != null) return fromGeneric;
        // 原版追踪命中了东西：不再往图纸世界里找
        class_239 vanillaHit = RayTraceUtils.getRayTraceFromEntity(client.field_1687, player, true, TRACE_RANGE);
        // Any vanilla hit type other than field_1333 ends the search with null, so the
        // schematic-only trace is never reached in that case.
        if (vanillaHit != null && vanillaHit.method_17783() != class_239.class_240.field_1333) return null;
        // 只追踪图纸世界
        class_3965 schemHit = RayTraceUtils.traceToSchematicWorld(player, TRACE_RANGE, true, true);
        if (schemHit != null && schemHit.method_17783() != class_239.class_240.field_1333)
            return pick(player, schematicWorld, schemHit);
        return null;
    }

    /**
     * 各列（x, z）最近一次发出请求的 tick。
     */
    private static final Map<Long, Long> HAO_RECENT_COLUMNS = new HashMap<>();
    /**
     * With 4 ticks, a column claimed at tick 10 is refused through tick 14 and free again at tick
     * 15.
     */
    private static final long HAO_COLUMN_TTL = 4L;
    /**
     * This is separate from ClientWaterlogNotifier's stamp, so both must pass before a fluid
     * request is sent.
     */
    private static long hao$lastSentTick = Long.MIN_VALUE;

    /**
     * 同一 tick 只允许一次请求，同一列在 {@link #HAO_COLUMN_TTL} tick 内不重复请求。
     */
    public static boolean claim(class_1657 player, class_2338 pos) {
        long now = player.method_73183().method_75260();
        if (hao$lastSentTick == now) return false;
        // x fills the high 32 bits and z, masked, the low 32, so each (x, z) pair gets its own key
        // while y is ignored; for example x = 1, z = -1 gives 0x1FFFFFFFF.
        long column = ((long) pos.method_10263() << 32) ^ (pos.method_10260() & 0xffffffffL);
        Long last = HAO_RECENT_COLUMNS.get(column);
        if (last != null && now - last <= HAO_COLUMN_TTL) return false;
        // Both stamps are written only after the tick and column checks pass.
        hao$lastSentTick = now;
        HAO_RECENT_COLUMNS.put(column, now);
        // Pruning runs only above 256 entries and drops those older than the TTL, so the map can
        // stay above 256 while all entries are recent.
        if (HAO_RECENT_COLUMNS.size() > 256) HAO_RECENT_COLUMNS.entrySet().removeIf(e -> now - e.getValue() > HAO_COLUMN_TTL);
        return true;
    }

    /**
     * Null traces, hit types other than the two block types, and a missing block hit all give
     * null.
     */
    private static class_2338 pick(class_1657 player, WorldSchematic schematicWorld, RayTraceUtils.RayTraceWrapper trace) {
        if (trace == null) return null;
        RayTraceUtils.RayTraceWrapper.HitType type = trace.getHitType();
        if (type != RayTraceUtils.RayTraceWrapper.HitType.SCHEMATIC_BLOCK
                && type != RayTraceUtils.RayTraceWrapper.HitType.VANILLA_BLOCK) {
            return null;
        }
        class_3965 hit = trace.getBlockHitResult();
        return hit == null ? null : pick(player, schematicWorld, hit);
    }


    /**
     * Returns the hit cell if it needs something, else the cell beside the hit face (method_10093
     * with method_17780), else null.
     */
    private static class_2338 pick(class_1657 player, WorldSchematic schematicWorld, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        // 先看命中的格
        if (missingKind(player, schematicWorld, pos) != 0) return pos;
        // 再看命中面相邻的格
        if (hit.method_17780() != null) {
            class_2338 adjacent = pos.method_10093(hit.method_17780());
            if (missingKind(player, schematicWorld, adjacent) != 0) return adjacent;
        }
        return null;
    }

    /**
     * 位置是否在 Litematica 当前的渲染层范围内；读取失败时视为在范围内。
     */
    public static boolean withinRenderLayers(class_2338 pos) {
        try {
            LayerRange range = DataManager.getRenderLayerRange();
            if (range == null) return true;
            if (range.getLayerMode() == LayerMode.ALL) return true;
            // Only the coordinate on the range's axis is compared, inclusive at both ends; with
            // layers 60 to 64 on field_11052, y = 64 passes and y = 65 fails.
            int coord = switch (range.getAxis()) {
                case field_11048 -> pos.method_10263();
                case field_11052 -> pos.method_10264();
                case field_11051 -> pos.method_10260();
            };
            return coord >= range.getLayerMin() && coord <= range.getLayerMax();
        } catch (Throwable t) {
            return true;
        }
    }

    /**
     * 图纸格需要补充的种类，0 表示无需补充。
     */
    public static int missingKind(class_1657 player, WorldSchematic schematicWorld, class_2338 pos) {
        // Cases are tested in order: kind 3 for field_27098 absent from the world, kind 1 for
        // field_10382 with a method_15771 fluid or for field_10422, kind 2 for field_10164 with
        // such a fluid, and kind 5 for the three fire-type blocks when none is present.
        if (!withinRenderLayers(pos)) return 0;
        class_2680 want = schematicWorld.method_8320(pos);
        class_3610 fluid = player.method_73183().method_8316(pos);
        // Only the world's fluid at pos is checked: it counts as missing when method_15769 holds
        // or method_15771 does not.
        boolean fluidMissing = fluid.method_15769() || !fluid.method_15771();
        if (want.method_27852(class_2246.field_27098)) {
            return player.method_73183().method_8320(pos).method_27852(class_2246.field_27098) ? 0 : 3;
        }
        if (want.method_27852(class_2246.field_10382) && want.method_26227().method_15771()
                || want.method_27852(class_2246.field_10422)) {
            return fluidMissing ? 1 : 0;
        }
        if (want.method_27852(class_2246.field_10164) && want.method_26227().method_15771()) {
            return fluidMissing ? 2 : 0;
        }
        if (!want.method_27852(class_2246.field_10036) && !want.method_27852(class_2246.field_22089)
                && !want.method_27852(class_2246.field_10316)) {
            return 0;
        }
        class_2680 cur = player.method_73183().method_8320(pos);
        boolean lit = cur.method_27852(class_2246.field_10036) || cur.method_27852(class_2246.field_22089)
                || cur.method_27852(class_2246.field_10316);
        // Any of the three blocks in the world satisfies any of the three in the schematic; the
        // match is not block for block.
        return lit ? 0 : 5;
    }

    private static boolean hasItem(class_1657 player, class_1792 item) {
        return ClientWaterlogNotifier.hasItemInInventory(player, item);
    }

    /**
     * Kinds 2 and 3 check the same item, and kind 5 accepts either of two items; any other kind,
     * including 0 and 4, reports no material.
     */
    public static boolean hasMaterial(class_1657 player, int kind) {
        return switch (kind) {
            case 1 -> hasItem(player, class_1802.field_8426);
            case 2 -> hasItem(player, class_1802.field_8354);
            case 3 -> hasItem(player, class_1802.field_8354);
            case 5 -> hasItem(player, class_1802.field_8814) || hasItem(player, class_1802.field_8884);
            default -> false;
        };
    }

    /**
     * Names follow hasMaterial's kinds and appear in ClientWaterlogNotifier's hint; any other kind
     * gets a generic word.
     */
    public static String materialName(int kind) {
        return switch (kind) {
            case 1 -> "冰块";
            case 2, 3 -> "岩浆块";
            case 5 -> "火焰弹或打火石";
            default -> "材料";
        };
    }
}
