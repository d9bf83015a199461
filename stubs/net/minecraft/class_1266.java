// Stand-in for the game's LocalDifficulty: only passed through.
package net.minecraft;

public class class_1266 {
}
