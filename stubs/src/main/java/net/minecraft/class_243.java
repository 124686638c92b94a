// Stand-in for Minecraft's vector (Mojang: Vec3).
package net.minecraft;

public final class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;
    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }
    public double method_1025(class_243 other) { return method_1028(other.field_1352, other.field_1351, other.field_1350); }
    public double method_1028(double x, double y, double z) { return (x - field_1352) * (x - field_1352) + (y - field_1351) * (y - field_1351) + (z - field_1350) * (z - field_1350); }
}
