// Stand-in for the game's Formatting: the text colours the sources use.
package net.minecraft;

public enum class_124 {
    field_1080
}
