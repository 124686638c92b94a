// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final java.util.Map<class_9331<?>, Object> components = new java.util.HashMap<>();
    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }
    /**
     * An empty stack can give null here, while Minecraft gives air for every empty stack.
     */
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = damage; }
    @SuppressWarnings("unchecked") public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
    public void method_7934(int amount) { count -= amount; }
    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
