// Stand-in for Minecraft's block state under its Mojang name; every state is a class_2680.
package net.minecraft.world.level.block.state;

import net.minecraft.*;

public abstract class BlockState {
    public abstract <T> T method_11654(class_2769<T> property);
    public abstract <T> class_2680 method_11657(class_2769<T> property, T value);
    public abstract boolean method_28498(class_2769<?> property);
    public <T> T getValue(class_2769<T> property) { return method_11654(property); }
    public <T> BlockState setValue(class_2769<T> property, T value) { return method_11657(property, value); }
    public boolean hasProperty(class_2769<?> property) { return method_28498(property); }
}
