// Stand-in for DataFixerUpper's RecordCodecBuilder: a record as a map of named fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    private Object encode(O value) { return field.codec().encode(getter.apply(value)); }
    private F decode(Map<?, ?> fields) { return field.codec().decode(fields.get(field.name())); }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }
    }

    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                    RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public Codec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
            return Codec.of(o -> Map.of(a.field.name(), a.encode(o), b.field.name(), b.encode(o),
                            c.field.name(), c.encode(o), d.field.name(), d.encode(o)),
                    v -> constructor.apply(a.decode((Map<?, ?>) v), b.decode((Map<?, ?>) v),
                            c.decode((Map<?, ?>) v), d.decode((Map<?, ?>) v)));
        }
    }
}
