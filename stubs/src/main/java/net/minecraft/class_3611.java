// Stand-in for Minecraft's fluid: its name and its tick delay.
package net.minecraft;

public class class_3611 {
    private final String name;
    private final int tickDelay;
    public class_3611(String name, int tickDelay) {
        this.name = name;
        this.tickDelay = tickDelay;
    }
    public int method_15789(class_1937 world) { return tickDelay; }
    @Override public String toString() { return name; }
}
