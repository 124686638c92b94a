// Stand-in for malilib's layer range: a mode, an axis and inclusive bounds.
package fi.dy.masa.malilib.util;

import net.minecraft.core.Direction;

public class LayerRange {
    private LayerMode mode = LayerMode.ALL;
    private Direction.class_2351 axis = Direction.class_2351.field_11052;
    private int min;
    private int max;
    public LayerMode getLayerMode() { return mode; }
    public Direction.class_2351 getAxis() { return axis; }
    public int getLayerMin() { return min; }
    public int getLayerMax() { return max; }
    public void setLayers(LayerMode mode, Direction.class_2351 axis, int min, int max) {
        this.mode = mode;
        this.axis = axis;
        this.min = min;
        this.max = max;
    }
}
