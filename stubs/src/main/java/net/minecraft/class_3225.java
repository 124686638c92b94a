// Stand-in for Minecraft's server player interaction manager: a player breaking a block.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    public class_3225(class_3222 player) { this.field_14008 = player; }
    public boolean method_14266(class_2338 pos) { return field_14008.method_73183().method_22352(pos, true); }
}
