// Stand-in for Minecraft's fluid list (Mojang: Fluids).
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = new class_3611("empty", 0);
    public static final class_3611 field_15910 = new class_3611("water", 5);
    public static final class_3611 field_15908 = new class_3611("lava", 30);
    private class_3612() { }
}
