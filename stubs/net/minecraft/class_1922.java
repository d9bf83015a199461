// Stand-in for the game's BlockView: block, fluid and block entity at a position.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);
}
