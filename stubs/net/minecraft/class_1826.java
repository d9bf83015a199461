// Stand-in for the game's SpawnEggItem.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 s) { super(s); }
}
