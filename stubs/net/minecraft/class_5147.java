// Stand-in for the game's Shearable.
package net.minecraft;

public interface class_5147 {
}
