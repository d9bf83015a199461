// Stand-in for the game's ParticleType; a simple type is its own effect.
package net.minecraft;

public record class_2396(String id) implements class_2394 {
}
