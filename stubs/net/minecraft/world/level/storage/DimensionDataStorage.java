// Stand-in for Minecraft's DimensionDataStorage (saved data as JSON files).
package net.minecraft.world.level.storage;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private static final Gson GSON = new Gson();
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    private Path file(SavedDataType<?> type) { return folder.resolve(type.id().namespace() + "/" + type.id().path() + ".dat"); }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        // Files are read and written as JSON through Gson in this stub, whereas Minecraft stores
        // saved data as compressed NBT.
        return (T) cache.computeIfAbsent(type, t -> !Files.exists(file(t)) ? type.constructor().get()
                : type.codec().decoder().apply(io(() -> GSON.fromJson(Files.readString(file(t)), Object.class))));
    }

    /** Writes each dirty saved data, as the game does when it saves. */
    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        cache.forEach((type, data) -> {
            if (!data.isDirty()) return;
            io(() -> Files.createDirectories(file(type).getParent()));
            io(() -> Files.writeString(file(type), GSON.toJson(((Codec<SavedData>) type.codec()).encoder().apply(data))));
            data.setDirty(false);
        });
    }
}
