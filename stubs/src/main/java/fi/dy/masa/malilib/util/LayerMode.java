// Stand-in for malilib's layer modes: all layers, or a range on one axis.
package fi.dy.masa.malilib.util;

public enum LayerMode { ALL, LAYER_RANGE }
