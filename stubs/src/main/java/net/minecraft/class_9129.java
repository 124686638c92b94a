// Stand-in for Minecraft's packet buffer over a netty buffer: ints (plain, not var ints), booleans, block positions.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 {
    protected final ByteBuf buf;
    public class_9129(ByteBuf buf) { this.buf = buf; }
    public void method_10804(int value) { buf.writeInt(value); }
    public int method_10816() { return buf.readInt(); }
    public void writeBoolean(boolean value) { buf.writeBoolean(value); }
    public boolean readBoolean() { return buf.readBoolean(); }
    public void method_10807(class_2338 pos) { buf.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260()); }
    public class_2338 method_10811() { return new class_2338(buf.readInt(), buf.readInt(), buf.readInt()); }
}
