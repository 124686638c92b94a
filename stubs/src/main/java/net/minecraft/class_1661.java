// Stand-in for Minecraft's player inventory: 36 slots, one of them selected for the main hand.
package net.minecraft;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];
    public int field_7545;
    public class_1661() { java.util.Arrays.fill(slots, class_1799.field_8037); }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    /** Into stacks of its item, then empty slots; what doesn't fit stays. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
                if (pass == 0 && slots[i].method_31574(stack.method_7909())) {
                    int moved = Math.min(stack.method_7947(), 64 - slots[i].method_7947());
                    slots[i].method_7934(-moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && slots[i].method_7960()) {
                    slots[i] = new class_1799(stack.method_7909(), stack.method_7947());
                    stack.method_7934(stack.method_7947());
                }
            }
        }
        return stack.method_7960();
    }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
}
