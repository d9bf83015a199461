// Stand-in for the game's TrackedData: an id within the entity class and a value kind.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
