// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.Supplier;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) {
        ArrayDeque<String> words = new ArrayDeque<>(List.of(input.trim().split("\\s+")));
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        // Unknown or incomplete input throws IllegalArgumentException in this stub, unlike
        // Brigadier, which throws CommandSyntaxException.
        Supplier<IllegalArgumentException> unknown = () -> new IllegalArgumentException("Unknown or incomplete command: " + input);
        ArgumentBuilder<S, ?> node = null;
        while (!words.isEmpty()) {
            node = nodes.stream().filter(n -> n.requirement.test(source) && n.parse(words, arguments)).findFirst().orElseThrow(unknown);
            nodes = node.children;
        }
        if (node.command == null) throw unknown.get();
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
