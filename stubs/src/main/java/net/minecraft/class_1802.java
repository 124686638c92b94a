// Stand-in for Minecraft's item list (Mojang: Items): the fill materials.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8426 = new class_1792("ice");
    public static final class_1792 field_8354 = new class_1792("magma_block");
    public static final class_1792 field_8814 = new class_1792("fire_charge");
    public static final class_1792 field_8884 = new class_1792("flint_and_steel");
    private class_1802() { }
}
