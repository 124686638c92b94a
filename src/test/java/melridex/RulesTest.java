package melridex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import carpet.CarpetServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RulesTest {
    @AfterEach
    void reset() {
        GameStart.rule("worldEaterProMax", "false");
        GameStart.rule("enhancedWorldEater", "false");
        GameStart.rule("easyPlaceWaterlogged", "false");
        GameStart.rule("easyPlaceWaterloggedTrigger", "always");
        GameStart.rule("easyPlaceWaterloggedShulker", "false");
    }

    @Test
    void eachRuleSetByNameIsReadByTheCode() {
        GameStart.boot();
        GameStart.rule("worldEaterProMax", "true");
        GameStart.rule("enhancedWorldEater", "true");
        GameStart.rule("easyPlaceWaterlogged", "true");
        GameStart.rule("easyPlaceWaterloggedShulker", "true");
        assertTrue(WorldEaterProMaxSettings.isEnabled());
        assertTrue(EnhancedWorldEaterSettings.isEnabled());
        assertTrue(EasyPlaceWaterloggedSettings.isEnabled());
        assertEquals(EasyPlaceWaterloggedSettings.ShulkerMode.TRUE, EasyPlaceWaterloggedSettings.shulkerMode());
        assertTrue(EasyPlaceWaterloggedSettings.triggerAllowed(true) && EasyPlaceWaterloggedSettings.triggerAllowed(false));
        GameStart.rule("easyPlaceWaterloggedTrigger", "sneaking");
        assertTrue(EasyPlaceWaterloggedSettings.triggerAllowed(true));
        assertFalse(EasyPlaceWaterloggedSettings.triggerAllowed(false));
        GameStart.rule("easyPlaceWaterloggedTrigger", "not_sneaking");
        assertFalse(EasyPlaceWaterloggedSettings.triggerAllowed(true));
        assertTrue(EasyPlaceWaterloggedSettings.triggerAllowed(false));
    }

    @Test
    void wrongValueIsRefusedAndTheValueStays() {
        GameStart.boot();
        GameStart.rule("worldEaterProMax", "true");
        assertTrue(CarpetServer.settingsManager.setRule("worldEaterProMax", "maybe").startsWith("Wrong value"));
        assertTrue(CarpetServer.settingsManager.setRule("noSuchRule", "true").startsWith("Unknown rule"));
        assertTrue(WorldEaterProMaxSettings.isEnabled());
    }
}
