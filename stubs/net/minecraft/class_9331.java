// Stand-in for the game's ComponentType: the kind of a data component on an item.
package net.minecraft;

public final class class_9331<T> {
    final String name;

    class_9331(String name) { this.name = name; }
}
