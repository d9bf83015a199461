// Stand-in for the game's TrackedDataHandler: the kind of a tracked value.
package net.minecraft;

public final class class_2941<T> {
    final String name;

    class_2941(String name) { this.name = name; }
}
