// Stand-in for Fabric API's server networking: a receiver per payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.*;

public final class ServerPlayNetworking {
    public interface Context { class_3222 player(); }
    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        // Replaces any earlier receiver here; Fabric API keeps the first one and returns false.
        RECEIVERS.put(id, handler);
    }
}
