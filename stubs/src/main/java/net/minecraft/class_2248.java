// Stand-in for Minecraft's block: its id, its properties with their default values, and its fluid.
package net.minecraft;

import java.util.*;

public class class_2248 {
    private final String id;
    private final class_3611 fluid;
    private final class_2680 defaultState;
    private class_1747 item;
    /** Properties come in pairs: the property, then its default value. */
    public class_2248(String id, class_3611 fluid, Object... propertiesAndDefaults) {
        this.id = id;
        this.fluid = fluid;
        Map<class_2769<?>, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < propertiesAndDefaults.length; i += 2) { values.put((class_2769<?>) propertiesAndDefaults[i], propertiesAndDefaults[i + 1]); }
        this.defaultState = new class_2680(this, values);
    }
    public class_2680 method_9564() { return defaultState; }
    public class_1747 method_8389() {
        if (item == null) item = new class_1747(this);
        return item;
    }
    public boolean method_9558(class_2680 state, class_1937 world, class_2338 pos) { return true; }
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 old) { }
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos) { }
    /** Drops what the state drops: its item. */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        method_9577(world, pos, new class_1799(state.method_26204().method_8389(), 1));
    }
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (!stack.method_7960()) world.method_8649(new class_1542(world, pos, stack));
    }
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source) { }
    /** The fluid of a state: its own fluid (a source at level 0), else water when waterlogged. */
    public class_3610 method_9545(class_2680 state) {
        if (fluid != null) { return new class_3610(fluid, !state.method_28498(class_2741.field_12538) || state.method_11654(class_2741.field_12538) == 0); }
        boolean waterlogged = state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508);
        return waterlogged ? new class_3610(class_3612.field_15910, true) : new class_3610(class_3612.field_15906, false);
    }
    @Override public String toString() { return id; }
}
