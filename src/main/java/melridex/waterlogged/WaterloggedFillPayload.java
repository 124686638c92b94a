/*
 * Writes the request flag, the kind, the position count and then each position, and reads them
 * back in that same order. The kind is not range-checked here; WaterloggedFillHandler gives kinds
 * other than 1 to 5 no filled state.
 */
package melridex.waterlogged;

import io.netty.handler.codec.DecoderException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 客户端请求服务端在这些位置补充：kind 1 水源、2 岩浆源、3 岩浆炼药锅、4 含水、5 火。
 */
public record WaterloggedFillPayload(boolean request, int kind, List<class_2338> positions) implements class_8710 {
    public static final class_8710.class_9154<WaterloggedFillPayload> ID = new class_8710.class_9154<>(
        class_2960.method_60655("carpet-hao-addition", "waterlogged_fill")
    );
    /** 限制解码的列表长度，避免声明的长度强行分配大列表。 */
    private static final int MAX_POSITIONS = 64;
    public static final class_9139<class_9129, WaterloggedFillPayload> CODEC = class_9139.method_56438(
        (payload, buf) -> {
            buf.writeBoolean(payload.request());
            // The kind and the count go through method_10804 and come back through method_10816.
            buf.method_10804(payload.kind());
            buf.method_10804(payload.positions().size());
            for (class_2338 pos : payload.positions()) {
                buf.method_10807(pos);
            }
        },
        buf -> {
            boolean request = buf.readBoolean();
            int kind = buf.method_10816();
            int size = buf.method_10816();
            // The count is checked before the list is allocated, so a size outside 0 to 64 throws
            // DecoderException; the encoder has no such check, so senders must keep lists within
            // 64.
            if (size < 0 || size > MAX_POSITIONS) {
                throw new DecoderException("carpet-hao-addition: fill positions size out of range: " + size);
            }
            List<class_2338> positions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                positions.add(buf.method_10811());
            }
            return new WaterloggedFillPayload(request, kind, positions);
        }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
