// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
    /**
     * Decoding a non-string throws ClassCastException in this stub, unlike DataFixerUpper, which
     * returns an error DataResult.
     */
    public static final Codec<String> STRING = new Codec<>(s -> s, o -> (String) o);

    /** Decodes to an unmodifiable map, as the real one does. */
    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return new Codec<>(m -> m.entrySet().stream().collect(Collectors.toMap(e -> keys.encoder.apply(e.getKey()), e -> values.encoder.apply(e.getValue()))),
                o -> ((Map<?, ?>) o).entrySet().stream().collect(Collectors.toUnmodifiableMap(e -> keys.decoder.apply(e.getKey()), e -> values.decoder.apply(e.getValue()))));
    }

    public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new Codec<>(b -> encoder.apply(from.apply(b)), o -> to.apply(decoder.apply(o)));
    }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
