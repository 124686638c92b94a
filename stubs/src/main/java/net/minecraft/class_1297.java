// Stand-in for Minecraft's entity: its world, position and look.
package net.minecraft;

public class class_1297 {
    protected class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public class_1297(class_1937 world) { this.world = world; }
    public class_1937 method_73183() { return world; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
    /** Turns to face a point from the eyes. */
    public void method_5702(class_243 target) {
        // Eye height is fixed at 1.62 here, unlike Minecraft, which uses the entity's own eye
        // height.
        double dx = target.field_1352 - x, dy = target.field_1351 - (y + 1.62), dz = target.field_1350 - z;
        yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        pitch = (float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
