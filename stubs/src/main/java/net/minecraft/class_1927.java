// Stand-in for Minecraft's explosion: affecting the world turns each affected position into air.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class class_1927 {
    private class_1937 field_9187;
    private ObjectArrayList<class_2338> field_9188;
    public class_1927(class_1937 world, List<class_2338> affected) {
        this.field_9187 = world;
        this.field_9188 = new ObjectArrayList<>(affected);
    }
    public void method_8350(boolean particles) {
        for (class_2338 pos : field_9188) { field_9187.method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    }
}
