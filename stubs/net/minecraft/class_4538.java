// Stand-in for the game's WorldView: light and the phototaxis favour on top of the block view.
package net.minecraft;

public interface class_4538 extends class_1922 {
    int method_22335(class_2338 pos, int ambientDarkness);

    default float method_42309(class_2338 pos) { return method_22335(pos, 0) / 15.0f - 0.5f; }
}
