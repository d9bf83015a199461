// Stand-in for the game's BarrelBlockEntity.
package net.minecraft;

public class class_3719 extends class_2624 {
}
