// Stand-in for the game's EntityAttribute: an id and a default value.
package net.minecraft;

public record class_1320(String id, double fallback) {
}
