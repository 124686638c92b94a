// Stand-in for Carpet's settings manager: rule fields by name, set from text as /carpet <rule> <value> does.
package carpet.api.settings;

import java.lang.reflect.*;
import java.util.*;

public class SettingsManager {
    private final Map<String, Field> rules = new LinkedHashMap<>();
    public void parseSettingsClass(Class<?> settingsClass) {
        for (Field field : settingsClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Rule.class) && Modifier.isStatic(field.getModifiers())) { rules.put(field.getName(), field); }
        }
    }
    @SuppressWarnings({"unchecked", "rawtypes"}) public String setRule(String name, String text) {
        Field field = rules.get(name);
        if (field == null) return "Unknown rule: " + name;
        Class<?> type = field.getType();
        try {
            if (type == boolean.class && !text.equals("true") && !text.equals("false")) throw new IllegalArgumentException();
            // Only boolean and enum rule fields are parsed here; Carpet's settings manager also
            // sets number and string rules.
            field.set(null, type == boolean.class ? Boolean.parseBoolean(text) : Enum.valueOf((Class<Enum>) type, text.toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException | IllegalAccessException e) { return "Wrong value for " + name + ": " + text; }
        return name + " set to " + text;
    }
}
