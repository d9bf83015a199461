// Stand-in for the game's Uuids: the UUID codec that saves a UUID as four ints.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.UUID;

public final class class_4844 {
    public static final Codec<UUID> field_25122 = Codec.of(
            u -> new int[] {(int) (u.getMostSignificantBits() >> 32), (int) u.getMostSignificantBits(),
                    (int) (u.getLeastSignificantBits() >> 32), (int) u.getLeastSignificantBits()},
            o -> {
                int[] a = (int[]) o;
                return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
            });
}
