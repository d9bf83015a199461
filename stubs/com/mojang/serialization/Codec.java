// Stand-in for Mojang's DataFixerUpper Codec: turns a value into a plain saved form and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object saved);

    static <A> Codec<A> of(Function<A, Object> enc, Function<Object, A> dec) {
        return new Codec<>() {
            public Object encode(A value) { return enc.apply(value); }
            public A decode(Object saved) { return dec.apply(saved); }
        };
    }
}
