// Stand-in for Litematica's ray traces: the look ray walked through the schematic world.
package fi.dy.masa.litematica.util;

import fi.dy.masa.litematica.world.SchematicWorldHandler;

import net.minecraft.class_1297;
import net.minecraft.class_3965;

public final class RayTraceUtils {
    private RayTraceUtils() { }
    public static class_3965 traceToSchematicWorld(class_1297 entity, double range, boolean respectRenderRange, boolean targetFluids) { return SchematicWorldHandler.getSchematicWorld().method_17742(entity, range, targetFluids); }
}
