// Stand-in for the game's DataComponentTypes: the components the sources test for.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
}
