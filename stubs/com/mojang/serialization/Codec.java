// Stand-in for DataFixerUpper's Codec: encodes to plain Java values (Map, List, String, numbers).
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object value);

    Codec<String> STRING = of(s -> s, o -> (String) o);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object value) { return decoder.apply(value); }
        };
    }

    /** Decodes to an unmodifiable map, as the real one does. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of(m -> m.entrySet().stream().collect(Collectors.toMap(e -> keys.encode(e.getKey()), e -> values.encode(e.getValue()))),
                o -> ((Map<?, ?>) o).entrySet().stream().collect(Collectors.toUnmodifiableMap(e -> keys.decode(e.getKey()), e -> values.decode(e.getValue()))));
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
