// Stand-in for Minecraft's player inventory: 36 slots, one of them selected for the main hand.
package net.minecraft;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];
    public int field_7545;
    public class_1661() { java.util.Arrays.fill(slots, class_1799.field_8037); }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
}
