// Stand-in for Fabric Loader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();
    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(new JsonParser().parse(in).getAsJsonObject()); }
            }
        } catch (Exception e) { throw new IllegalStateException("cannot read fabric.mod.json", e); }
    }
    public static FabricLoader getInstance() { return INSTANCE; }
    public List<JsonObject> getMods() { return mods; }
    public boolean isModLoaded(String id) { return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id)); }
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
            mod.getAsJsonObject("entrypoints").getAsJsonArray(key).forEach(name -> {
                try {
                    // Only plain class-name strings with a no-argument constructor work here;
                    // Fabric Loader also accepts entries naming a field or method, and object
                    // entries with an adapter.
                    out.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) { throw new IllegalStateException("entrypoint " + name, e); }
            });
        }
        return out;
    }
}
