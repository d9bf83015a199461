// Stand-in for the game's Position: something with x, y and z.
package net.minecraft;

public interface class_2374 {
    double x();
    double y();
    double z();
}
