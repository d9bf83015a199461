// Stand-in for the game's ServerCommandSource: world, position, permission level and where feedback goes.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_243 pos;
    private final int level;
    private final Consumer<String> output;

    public class_2168(class_3218 world, class_243 pos, int level, Consumer<String> output) {
        this.world = world; this.pos = pos; this.level = level; this.output = output;
    }

    public class_3218 method_9225() { return world; }
    public class_243 method_9222() { return pos; }
    public boolean method_9259(int required) { return level >= required; }
    /**
     * The broadcast flag is ignored here; the game also sends the text to other operators.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcast) { output.accept(text.get().getString()); }
}
