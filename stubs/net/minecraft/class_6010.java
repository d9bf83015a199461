// Stand-in for the game's Weighted: a value and its weight.
package net.minecraft;

public record class_6010<T>(T comp_2542, int comp_2543) {
}
