// Stand-in for the game's EntityRenderer: holds the shadow radius (field_4673) read through method_55831.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;

    protected float method_55831(S state) { return field_4673; }
}
