// Stand-in for Minecraft's server world: the server's tick advances time and runs the ticks due.
package net.minecraft;

public class class_3218 extends class_1937 {
    public void method_18765() {
        time[0]++;
        ticks.removeIf(tick -> tick.due() <= time[0]);
    }
}
