// Stand-in for Fabric Loader's launch: a java agent that starts Mixin and applies every mixin config
// that a fabric.mod.json names, to classes as they load. A mixin that fails to apply stops the JVM.
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    private static final String[] TARGETS = {"net/minecraft/", "fi/dy/masa/", "carpet/"};
    private MixinAgent() { }
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        FabricLoader.getInstance().getMods().forEach(mod -> {
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        });
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || !isTarget(name)) return null;
                try {
                    return StandInMixinService.transformer().transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    System.err.println("Mixin failed on " + name);
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
    private static boolean isTarget(String name) {
        for (String prefix : TARGETS) { if (name.startsWith(prefix)) return true; }
        return false;
    }
}
