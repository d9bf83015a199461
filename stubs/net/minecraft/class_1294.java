// Stand-in for the game's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5899 = new class_1291("poison");
}
