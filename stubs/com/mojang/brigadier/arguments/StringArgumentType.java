// Stand-in for Brigadier's StringArgumentType (single words only).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.Deque;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * Pops any next word unchecked, unlike Brigadier's word(), which reads only unquoted-string
     * characters.
     */
    @Override
    public String parse(Deque<String> words) { return words.pop(); }
}
