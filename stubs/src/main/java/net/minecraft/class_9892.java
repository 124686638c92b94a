// Stand-in for Minecraft's newer explosion (Mojang: ServerExplosion): destroying blocks turns them into air.
package net.minecraft;

import java.util.List;

public class class_9892 {
    private final class_3218 field_52622;
    public class_9892(class_3218 world) { this.field_52622 = world; }
    public void method_61732(List<class_2338> positions) {
        for (class_2338 pos : positions) { field_52622.method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    }
}
