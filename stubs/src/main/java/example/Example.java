// The host's part: boots as the game does, then plays each of the mod's jobs once and prints what happened.
package example;

import carpet.CarpetServer;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_9892;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        CarpetServer.onGameStarted();
        explosions();
    }

    private static void explosions() {
        for (String rule : new String[]{"true", "false"}) {
            System.out.println("/carpet worldEaterProMax " + rule + ": " + CarpetServer.settingsManager.setRule("worldEaterProMax", rule));
            class_3218 world = new class_3218();
            class_2338 water = new class_2338(0, 64, 0);
            class_2338 fence = new class_2338(1, 64, 0);
            world.method_8501(water, class_2246.field_10382.method_9564());
            world.method_8501(fence, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_1927(world, List.of(water, fence)).method_8348(true);
            System.out.println("  explosion:     water -> " + world.method_8320(water) + ", waterlogged fence -> " + world.method_8320(fence));
            world.method_8501(fence, class_2246.field_10620.method_9564().method_11657(class_2741.field_12508, true));
            new class_9892(world).method_61732(List.of(fence));
            System.out.println("  server explosion: waterlogged fence -> " + world.method_8320(fence));
        }
    }
}
