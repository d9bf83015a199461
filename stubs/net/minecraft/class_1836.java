// Stand-in for the game's TooltipType: only passed through.
package net.minecraft;

public interface class_1836 {
}
