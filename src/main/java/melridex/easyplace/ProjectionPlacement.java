/*
 * Holds a static set of positions registered during a placement and cleared by
 * BetterEasyPlaceProtocolHandler.beginPlacement, so keepRailShapeAt is true only for positions
 * registered since the last clear; stateCanExist just asks the state's method_26184.
 */
package melridex.easyplace;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Positions whose rail shape is kept while this mod places them.
 */
public final class ProjectionPlacement {
    private static final Set<class_2338> hao$positions = new HashSet<>();

    private ProjectionPlacement() {
    }

    public static void register(class_2338 pos) {
        hao$positions.add(pos.method_10062());
    }

    public static void clear() {
        hao$positions.clear();
    }

    public static boolean keepRailShapeAt(class_2338 pos) {
        return hao$positions.contains(pos);
    }

    public static boolean stateCanExist(class_2680 state, class_1937 world, class_2338 pos) {
        return state.method_26184(world, pos);
    }
}
