package melridex;

import carpet.CarpetExtension;
import carpet.CarpetServer;

import melridex.waterlogged.WaterloggedFillHandler;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's start: registers itself as a Carpet extension and parses its rules when the game starts.
 */
public class CarpetHaoAddition implements ModInitializer, CarpetExtension {
    @Override
    public void onInitialize() {
        CarpetServer.manageExtension(this);
        WaterloggedFillHandler.registerPayloadType();
        WaterloggedFillHandler.registerServerReceiver();
    }

    @Override
    public void onGameStarted() {
        CarpetServer.settingsManager.parseSettingsClass(WorldEaterProMaxSettings.class);
        CarpetServer.settingsManager.parseSettingsClass(EnhancedWorldEaterSettings.class);
        CarpetServer.settingsManager.parseSettingsClass(EasyPlaceWaterloggedSettings.class);
    }
}
