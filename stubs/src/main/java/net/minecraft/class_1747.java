// Stand-in for Minecraft's block item: placing builds the block's state and sets it where the context says.
package net.minecraft;

import net.minecraft.world.item.context.BlockPlaceContext;

public class class_1747 extends class_1792 {
    private final class_2248 block;
    public class_1747(class_2248 block) {
        super(block.toString());
        this.block = block;
    }
    public class_2248 method_7711() { return block; }
    public class_1269 method_7712(BlockPlaceContext context) {
        class_2680 state = method_7707(context);
        if (state == null || !state.method_26184(context.getLevel(), context.getClickedPos())) return class_1269.field_5814;
        context.getLevel().method_8652(context.getClickedPos(), state, 11);
        context.stack.method_7934(1);
        return class_1269.field_5812;
    }
    protected class_2680 method_7707(BlockPlaceContext context) { return block.method_9564(); }
}
