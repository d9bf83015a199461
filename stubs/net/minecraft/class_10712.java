// Stand-in for the game's TooltipDisplayComponent: only passed through.
package net.minecraft;

public final class class_10712 {
}
