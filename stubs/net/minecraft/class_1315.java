// Stand-in for the game's EntityData: what initialize hands from one mob of a group to the next.
package net.minecraft;

public interface class_1315 {
}
