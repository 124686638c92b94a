// Stand-in for Carpet's settings manager: rule fields by name, set from text as /carpet <rule> <value> does.
package carpet.api.settings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsManager {
    private final Map<String, Field> rules = new LinkedHashMap<>();
    public void parseSettingsClass(Class<?> settingsClass) {
        for (Field field : settingsClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Rule.class) && Modifier.isStatic(field.getModifiers())) { rules.put(field.getName(), field); }
        }
    }
    /** Sets a rule as a player's command would and returns the command's feedback. */
    @SuppressWarnings({"unchecked", "rawtypes"}) public String setRule(String name, String text) {
        Field field = rules.get(name);
        if (field == null) return "Unknown rule: " + name;
        Class<?> type = field.getType();
        Object value;
        try {
            if (type == boolean.class) {
                if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException();
                value = Boolean.parseBoolean(text);
            } else if (type == int.class) { value = Integer.parseInt(text); } else if (type.isEnum()) {
                value = Enum.valueOf((Class<Enum>) type, text.toUpperCase(Locale.ROOT));
            } else {
                value = text;
            }
            field.set(null, value);
        } catch (IllegalArgumentException | IllegalAccessException e) { return "Wrong value for " + name + ": " + text; }
        return name + " set to " + text;
    }
}
