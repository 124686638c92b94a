// Stand-in for Litematica's ray traces: the look ray walked through the schematic world.
package fi.dy.masa.litematica.util;

import fi.dy.masa.litematica.world.SchematicWorldHandler;

import net.minecraft.*;

public final class RayTraceUtils {
    private RayTraceUtils() { }
    public record RayTraceWrapper(HitType getHitType, class_3965 getBlockHitResult) {
        public enum HitType { MISS, VANILLA_BLOCK, SCHEMATIC_BLOCK }
    }
    /** The closer of the game world's and the schematic world's block hits. */
    public static RayTraceWrapper getGenericTrace(class_1937 world, class_1297 entity, double range) {
        class_3965 vanilla = world.method_17742(entity, range, false), schematic = traceToSchematicWorld(entity, range, true, true);
        boolean vanillaHit = vanilla.method_17783() == class_239.class_240.field_1332;
        if (schematic.method_17783() == class_239.class_240.field_1332 && (!vanillaHit
                || entity.method_73189().method_1025(schematic.method_17784()) < entity.method_73189().method_1025(vanilla.method_17784()))) {
            return new RayTraceWrapper(RayTraceWrapper.HitType.SCHEMATIC_BLOCK, schematic);
        }
        return new RayTraceWrapper(vanillaHit ? RayTraceWrapper.HitType.VANILLA_BLOCK : RayTraceWrapper.HitType.MISS, vanilla);
    }
    public static class_239 getRayTraceFromEntity(class_1937 world, class_1297 entity, boolean useLiquids, double range) {
        return world.method_17742(entity, range, useLiquids);
    }
    /**
     * respectRenderRange is ignored here, so blocks outside the render layer range can still be
     * hit; Litematica's trace skips them when it is true.
     */
    public static class_3965 traceToSchematicWorld(class_1297 entity, double range, boolean respectRenderRange, boolean targetFluids) { return SchematicWorldHandler.getSchematicWorld().method_17742(entity, range, targetFluids); }
}
