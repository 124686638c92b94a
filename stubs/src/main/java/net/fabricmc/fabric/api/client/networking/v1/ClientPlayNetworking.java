// Stand-in for Fabric API's client networking: a payload goes through its codec and a buffer to the
// server's receiver, run with the server player on the server's next tick.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() { }
    public static boolean canSend(class_8710.class_9154<?> id) { return ServerPlayNetworking.RECEIVERS.containsKey(id); }
    @SuppressWarnings("unchecked") public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        ServerPlayNetworking.PlayPayloadHandler<class_8710> handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
        class_8710 received = codec.decode(buf);
        class_3222 player = class_310.method_1551().field_1724.serverPlayer;
        ((class_3218) player.method_73183()).tasks.add(() -> handler.receive(received, () -> player));
    }
}
