// Stand-in for Minecraft's block state property (Mojang: Property): a name and its possible values.
package net.minecraft;

import java.util.List;

public final class class_2769<T> {
    private final String name;
    private final List<T> values;
    @SafeVarargs
    public class_2769(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }
    public static class_2769<Integer> range(String name, int min, int max) {
        Integer[] values = new Integer[max - min + 1];
        for (int i = 0; i < values.length; i++) values[i] = min + i;
        return new class_2769<>(name, values);
    }
    public List<T> getPossibleValues() { return values; }
    @Override public String toString() { return name; }
}
