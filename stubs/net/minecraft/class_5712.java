// Stand-in for the game's GameEvent: plain.
package net.minecraft;

public record class_5712(String id) {
    public static final class_5712 field_28730 = new class_5712("shear");
}
