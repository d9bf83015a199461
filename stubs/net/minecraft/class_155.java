// Stand-in for the game's SharedConstants.
package net.minecraft;

public final class class_155 {
    public static boolean field_25135 = true;
}
