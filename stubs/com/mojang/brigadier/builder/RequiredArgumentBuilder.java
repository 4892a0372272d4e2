// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean parse(Deque<String> words, Map<String, Object> arguments) {
        // A failed parse gives false here, whereas Brigadier argument parsing throws
        // CommandSyntaxException.
        try {
            arguments.put(name, type.parse(words));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
