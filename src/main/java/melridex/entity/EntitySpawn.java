/*
 * Describes one entity to place: its registry type, a caller key, position, yaw, pitch and NBT.
 * The codec reads fields in the same order it writes them, so the two lambdas must change
 * together.
 */
package melridex.entity;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EntitySpawn(class_2960 type, String key, double x, double y, double z, float yaw, float pitch, class_2487 nbt) {
    public static final class_9139<class_9129, EntitySpawn> CODEC = class_9139.method_56438(
        (spawn, buf) -> {
            buf.method_10812(spawn.type());
            // The key is limited to 256 characters on both write and read; the two limits must
            // stay equal.
            buf.method_10788(spawn.key(), 256);
            buf.method_52940(spawn.x());
            buf.method_52940(spawn.y());
            buf.method_52940(spawn.z());
            buf.method_52941(spawn.yaw());
            buf.method_52941(spawn.pitch());
            buf.method_10794(spawn.nbt());
        },
        buf -> new EntitySpawn(
            buf.method_10810(),
            buf.method_10800(256),
            buf.readDouble(),
            buf.readDouble(),
            buf.readDouble(),
            buf.readFloat(),
            buf.readFloat(),
            buf.method_10798()
        )
    );

    /**
     * Tag that assignNearest looks for among an entity's command tags; position (10.7, 64.0, -3.2)
     * gives "hao:10_64_-4".
     */
    public static String placementTag(EntitySpawn spawn) {
        return "hao:" + (int) Math.floor(spawn.x()) + "_" + (int) Math.floor(spawn.y())
            + "_" + (int) Math.floor(spawn.z());
    }
}
