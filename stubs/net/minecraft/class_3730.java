// Stand-in for the game's SpawnReason: the two the sources name, and three the host uses.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16466, CHUNK_GENERATION, CONVERSION, LOAD
}
