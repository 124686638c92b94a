// Stand-in for Minecraft's fluid state: a fluid, source or flowing.
package net.minecraft;

public record class_3610(class_3611 fluid, boolean source) {
    public boolean method_15769() { return fluid == class_3612.field_15906; }
    public boolean method_15771() { return source; }
}
