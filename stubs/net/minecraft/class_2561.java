// Stand-in for the game's Text: literal or translatable, resolved from assets/<ns>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, JsonObject> LANG = new HashMap<>();
    protected final String text;
    protected final boolean translatable;

    class_2561(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public static class_5250 method_43470(String s) { return new class_5250(s, false); }
    public static class_5250 method_43471(String key) { return new class_5250(key, true); }

    /** The text as shown: a translation key is looked up in the language file of each of its parts. */
    public String getString() {
        if (!translatable) return text;
        for (String ns : text.split("\\.")) {
            JsonObject lang = LANG.computeIfAbsent(ns, class_2561::load);
            if (lang != null && lang.has(text)) return lang.get(text).getAsString();
        }
        return text;
    }

    private static JsonObject load(String ns) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
