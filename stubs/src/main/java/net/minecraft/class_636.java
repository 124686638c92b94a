// Stand-in for Minecraft's client interaction manager: interacting places the held block item on the integrated server.
package net.minecraft;

import net.minecraft.world.item.context.BlockPlaceContext;

public class class_636 {
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_31548().method_5438(player.method_31548().field_7545);
        if (!(stack.method_7909() instanceof class_1747 item)) return class_1269.field_5811;
        return item.method_7712(new BlockPlaceContext(player.serverPlayer.method_73183(), stack, hit));
    }
}
