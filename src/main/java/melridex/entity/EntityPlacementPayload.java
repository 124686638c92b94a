/*
 * Network payload carrying a batch of entity spawns plus a count, identified as
 * "carpet-hao-addition:easy_place_entity". The codec writes the list size, then each spawn through
 * EntitySpawn.CODEC, then count, and reads them back in exactly that order.
 */
package melridex.entity;

import io.netty.handler.codec.DecoderException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EntityPlacementPayload(List<EntitySpawn> spawns, int count) implements class_8710 {
    public static final class_8710.class_9154<EntityPlacementPayload> ID = new class_8710.class_9154(
        class_2960.method_60655("carpet-hao-addition", "easy_place_entity")
    );
    /**
     * Bound checked only on decode: a size outside 0 to 64 throws DecoderException before the list
     * is allocated, so senders must keep batches within it.
     */
    private static final int MAX_SPAWNS = 64;
    public static final class_9139<class_9129, EntityPlacementPayload> CODEC = class_9139.method_56438(
        (payload, buf) -> {
            buf.method_10804(payload.spawns().size());
            for (EntitySpawn spawn : payload.spawns()) {
                EntitySpawn.CODEC.encode(buf, spawn);
            }
            buf.method_10804(payload.count());
        },
        buf -> {
            int size = buf.method_10816();
            if (size < 0 || size > MAX_SPAWNS) {
                throw new DecoderException(
                    "carpet-hao-addition: entity spawns size out of range: " + size
                );
            }
            List<EntitySpawn> spawns = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                spawns.add(EntitySpawn.CODEC.decode(buf));
            }
            return new EntityPlacementPayload(spawns, buf.method_10816());
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
