// Stand-in for the game's PathNodeType: the node types the sources set penalties for.
package net.minecraft;

public enum class_7 {
    field_18, field_9, field_3, field_21516
}
