// Stand-in for Minecraft's block state: a block and the values of its properties.
package net.minecraft;

import java.util.*;

import net.minecraft.world.level.block.state.BlockState;

public final class class_2680 extends BlockState {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values;
    class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
        this.block = block;
        this.values = values;
    }
    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26184(class_1937 world, class_2338 pos) { return block.method_9558(this, world, pos); }
    public class_3610 method_26227() { return block.method_9545(this); }
    /**
     * A missing property gives null here, unlike Minecraft, which throws.
     */
    @Override @SuppressWarnings("unchecked") public <T> T method_11654(class_2769<T> property) { return (T) values.get(property); }
    @Override public <T> class_2680 method_11657(class_2769<T> property, T value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) throw new IllegalArgumentException(property + "=" + value);
        Map<class_2769<?>, Object> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }
    @Override public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
    /**
     * States are new objects compared by value here, unlike Minecraft, where each property
     * combination is one shared instance.
     */
    @Override public boolean equals(Object other) { return other instanceof class_2680 state && state.block == block && state.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return values.isEmpty() ? block.toString() : block + "" + values; }
}
