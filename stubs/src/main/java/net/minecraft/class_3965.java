// Stand-in for Minecraft's block hit result: the block, the side entered and the point, or a miss.
package net.minecraft;

import net.minecraft.core.Direction;

public class class_3965 extends class_239 {
    private final Direction side;
    private final class_2338 blockPos;
    private final boolean missed;
    public class_3965(class_243 pos, Direction side, class_2338 blockPos, boolean missed) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.missed = missed;
    }
    public class_2338 method_17777() { return blockPos; }
    public Direction method_17780() { return side; }
    @Override public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }
}
