// Stand-in for the game's ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2624 {
}
