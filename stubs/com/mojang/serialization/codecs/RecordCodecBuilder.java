// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    private Object encode(O value) { return codec.encoder().apply(getter.apply(value)); }
    /**
     * A missing field hands null to the field decoder here, while DataFixerUpper fails decoding on
     * a missing required field.
     */
    private F decode(Object fields) { return codec.decoder().apply(((Map<?, ?>) fields).get(name)); }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (instance, constructor) -> new Codec<>(
                    o -> Map.of(a.name, a.encode(o), b.name, b.encode(o), c.name, c.encode(o), d.name, d.encode(o)),
                    v -> constructor.apply(a.decode(v), b.decode(v), c.decode(v), d.decode(v)));
        }
    }

    public interface P4<O, A, B, C, D> {
        Codec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor);
    }
}
