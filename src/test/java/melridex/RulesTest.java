/*
 * Sets each rule by its string name through Carpet's settings manager and checks that the settings
 * classes read the new values.
 */
package melridex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import carpet.CarpetServer;

import example.Example;

import java.util.List;

import org.junit.jupiter.api.Test;

class RulesTest {
    /**
     * The four boolean or enum rules all get one value; results are the three isEnabled flags, the
     * shulker mode name, then triggerAllowed for sneaking and not sneaking.
     */
    private static List<Object> set(String trigger, String value) {
        for (String rule : List.of("worldEaterProMax", "enhancedWorldEater", "easyPlaceWaterlogged", "easyPlaceWaterloggedShulker")) {
            CarpetServer.settingsManager.setRule(rule, value);
        }
        CarpetServer.settingsManager.setRule("easyPlaceWaterloggedTrigger", trigger);
        return List.of(WorldEaterProMaxSettings.isEnabled(), EnhancedWorldEaterSettings.isEnabled(), EasyPlaceWaterloggedSettings.isEnabled(),
                EasyPlaceWaterloggedSettings.shulkerMode().name(), EasyPlaceWaterloggedSettings.triggerAllowed(true), EasyPlaceWaterloggedSettings.triggerAllowed(false));
    }

    @Test
    void eachRuleSetByNameIsReadByTheCode() {
        Example.boot();
        assertEquals(List.of(true, true, true, "TRUE", true, false), set("sneaking", "true"));
        assertEquals(List.of(false, false, false, "FALSE", false, true), set("not_sneaking", "false"));
        // Trigger always allows both, so the last two entries are true while the rest stay false.
        assertEquals(List.of(false, false, false, "FALSE", true, true), set("always", "false"));
    }
}
