// Stand-in for Litematica's data manager: the render layer range.
package fi.dy.masa.litematica.data;

import fi.dy.masa.malilib.util.LayerRange;

public final class DataManager {
    private static final LayerRange RANGE = new LayerRange();
    private DataManager() { }
    public static LayerRange getRenderLayerRange() { return RANGE; }
}
