// Stand-in for the game's SpawnLocation: plain.
package net.minecraft;

public interface class_9168 {
}
