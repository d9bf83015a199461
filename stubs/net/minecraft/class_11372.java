// Stand-in for the game's WriteView: what an entity saves its data into, backed by a map.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> data = new HashMap<>();

    public void method_71465(String key, int value) { data.put(key, value); }
    public void method_71472(String key, boolean value) { data.put(key, value); }
    public <T> void method_71468(String key, Codec<T> codec, T value) { data.put(key, codec.encode(value)); }
    public void putDouble(String key, double value) { data.put(key, value); }
}
