// Stand-in for Minecraft's abstract rail: it needs a block under it and takes a plain shape from the
// rails beside it when it is added and when a neighbour changes.
package net.minecraft;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.RailShape;

public abstract class class_2241 extends class_2248 {
    private static final Set<class_2338> UPDATING = new HashSet<>();
    /** Forbids curves; such a rail also updates itself once shaped. */
    private final boolean field_9959;
    private final class_2769<RailShape> shape;
    protected class_2241(String id, boolean forbidCurves, class_2769<RailShape> shape, Object... more) {
        super(id, null, withShape(shape, more));
        this.field_9959 = forbidCurves;
        this.shape = shape;
    }
    private static Object[] withShape(class_2769<RailShape> shape, Object[] more) {
        Object[] all = new Object[more.length + 2];
        all[0] = shape;
        all[1] = RailShape.NORTH_SOUTH;
        System.arraycopy(more, 0, all, 2, more.length);
        return all;
    }
    @SuppressWarnings("unchecked") public class_2769<class_2768> method_9474() { return (class_2769<class_2768>) (class_2769<?>) shape; }
    /**
     * Any non-air block below counts as support here, unlike Minecraft, which needs a solid top
     * face.
     */
    @Override public boolean method_9558(class_2680 state, class_1937 world, class_2338 pos) { return !world.method_8320(pos.method_10093(Direction.DOWN)).method_26215(); }
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 old) { if (!old.method_27852(this)) reshape(state, world, pos, 3); }
    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source) {
        // An unsupported rail turns to air without dropping its item, unlike Minecraft, which
        // drops it.
        if (!method_9558(state, world, pos)) world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        else reshape(state, world, pos, 2);
    }
    private void reshape(class_2680 state, class_1937 world, class_2338 pos, int flags) {
        if (!UPDATING.add(pos)) return;
        try {
            class_2680 shaped = method_24417(state, world, pos, true);
            if (!shaped.equals(state)) world.method_8652(pos, shaped, flags);
        } finally {
            UPDATING.remove(pos);
        }
    }
    protected class_2680 method_24417(class_2680 state, class_1937 world, class_2338 pos, boolean notify) {
        boolean n = isRail(world, pos, Direction.NORTH), s = isRail(world, pos, Direction.SOUTH);
        boolean w = isRail(world, pos, Direction.WEST), e = isRail(world, pos, Direction.EAST);
        // Only flat shapes are chosen here; Minecraft also makes a rail ascend toward a rail one
        // block higher.
        RailShape plain = n && s || (n || s) && field_9959 ? RailShape.NORTH_SOUTH : e && w || (e || w) && field_9959 ? RailShape.EAST_WEST
                : s && e ? RailShape.SOUTH_EAST : s && w ? RailShape.SOUTH_WEST : n && w ? RailShape.NORTH_WEST : n && e ? RailShape.NORTH_EAST
                : n || s ? RailShape.NORTH_SOUTH : e || w ? RailShape.EAST_WEST : state.method_11654(shape);
        class_2680 shaped = state.method_11657(shape, plain);
        if (field_9959) world.method_41410(shaped, pos, this, null, notify);
        return shaped;
    }
    private static boolean isRail(class_1937 world, class_2338 pos, Direction side) { return world.method_8320(pos.method_10093(side)).method_26204() instanceof class_2241; }
}
