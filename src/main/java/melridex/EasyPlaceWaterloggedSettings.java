package melridex;

import carpet.api.settings.Rule;

public final class EasyPlaceWaterloggedSettings {
    public enum Trigger { ALWAYS, SNEAKING, NOT_SNEAKING }

    public enum ShulkerMode { FALSE, TRUE }

    /** Easy place fills water, fluid sources and fire that the schematic wants. */
    @Rule(categories = "hao")
    public static boolean easyPlaceWaterlogged = false;

    /** Which clicks fill: all, only sneaking ones, or only the others. */
    @Rule(categories = "hao")
    public static Trigger easyPlaceWaterloggedTrigger = Trigger.ALWAYS;

    /** Whether the material may also come from inside shulker boxes in the inventory. */
    @Rule(categories = "hao")
    public static ShulkerMode easyPlaceWaterloggedShulker = ShulkerMode.FALSE;

    private EasyPlaceWaterloggedSettings() {
    }

    public static boolean isEnabled() {
        return easyPlaceWaterlogged;
    }

    public static boolean triggerAllowed(boolean sneaking) {
        return switch (easyPlaceWaterloggedTrigger) {
            case ALWAYS -> true;
            case SNEAKING -> sneaking;
            case NOT_SNEAKING -> !sneaking;
        };
    }

    public static ShulkerMode shulkerMode() {
        return easyPlaceWaterloggedShulker;
    }
}
