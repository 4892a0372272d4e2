// Stand-in for Brigadier's ArgumentType: takes its value from the command's next words.
package com.mojang.brigadier.arguments;

import java.util.Deque;

public interface ArgumentType<T> {
    T parse(Deque<String> words);
}
