// Stand-in for Litematica's easy place: the looked-at schematic block, placed through the interaction
// manager with its item and the protocol hit vector.
package fi.dy.masa.litematica.util;

import fi.dy.masa.litematica.world.SchematicWorldHandler;

import net.minecraft.*;

public final class WorldUtils {
    private WorldUtils() { }
    /** Relative x = 2 + 2 * value + the hit's fraction; the stand-in's own value is 0. */
    public static class_243 applyCarpetProtocolHitVec(class_2338 pos, class_2680 state, class_243 hitVecIn) {
        // Fixed at 0 for every state here; Litematica derives this value from the wanted state's
        // properties, such as its facing.
        int protocolValue = 0;
        double x = pos.method_10263() + 2 + protocolValue * 2 + (hitVecIn.field_1352 - pos.method_10263());
        return new class_243(x, hitVecIn.field_1351, hitVecIn.field_1350);
    }
    public static void easyPlace(class_310 mc) {
        class_3965 trace = RayTraceUtils.traceToSchematicWorld(mc.field_1724, 6.0, true, false);
        if (trace.method_17783() != class_239.class_240.field_1332) return;
        class_2338 pos = trace.method_17777();
        class_2680 wanted = SchematicWorldHandler.getSchematicWorld().method_8320(pos);
        if (wanted.equals(mc.field_1687.method_8320(pos))) return;
        class_1661 inventory = mc.field_1724.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960() && inventory.method_5438(slot).method_7909() instanceof class_1747 item
                    && item.method_7711() == wanted.method_26204()) {
                inventory.field_7545 = slot;
                class_243 hitVec = applyCarpetProtocolHitVec(pos, wanted, trace.method_17784());
                mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, new class_3965(hitVec, trace.method_17780(), pos, false));
                return;
            }
        }
    }
}
