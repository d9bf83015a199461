// Stand-in for the game's ReadView: what an entity loads its saved data from, backed by a map.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Object> data;

    public class_11368(Map<String, Object> data) { this.data = data; }

    public int method_71424(String key, int def) { return data.get(key) instanceof Integer i ? i : def; }
    public boolean method_71433(String key, boolean def) { return data.get(key) instanceof Boolean b ? b : def; }
    public double getDouble(String key, double def) { return data.get(key) instanceof Double d ? d : def; }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return data.containsKey(key) ? Optional.of(codec.decode(data.get(key))) : Optional.empty();
    }
}
