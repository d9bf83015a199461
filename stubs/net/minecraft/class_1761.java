// Stand-in for the game's ItemGroup: a creative tab whose entries come from its collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final class_2561 name;
    private final class_7914 collector;

    class_1761(class_2561 name, class_7914 collector) { this.name = name; this.collector = collector; }

    /** The tab's entries, in the order the collector adds them. */
    public List<class_1799> entries() {
        List<class_1799> out = new ArrayList<>();
        collector.accept(new class_8128(), item -> out.add(new class_1799(item)));
        return out;
    }

    public static class class_7913 {
        private class_2561 name;
        private class_7914 collector = (p, e) -> {};

        public class_7913 method_47321(class_2561 n) { name = n; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }
        public class_7913 method_47317(class_7914 c) { collector = c; return this; }
        public class_1761 method_47324() { return new class_1761(name, collector); }
    }

    public interface class_7914 {
        void accept(class_8128 params, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    /** Stand-in for the game's ItemGroup.DisplayContext. */
    public static final class class_8128 {
    }
}
