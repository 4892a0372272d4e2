// Stand-in for Minecraft's DimensionDataStorage: saved data as JSON files, data/NAMESPACE/PATH.dat.
package net.minecraft.world.level.storage;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private static final Gson GSON = new Gson();
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, t -> load(type));
    }

    private Path file(SavedDataType<?> type) {
        return folder.resolve(type.id().namespace()).resolve(type.id().path() + ".dat");
    }

    private <T extends SavedData> T load(SavedDataType<T> type) {
        Path file = file(type);
        if (!Files.exists(file)) return type.constructor().get();
        try {
            return type.codec().decode(GSON.fromJson(Files.readString(file), Object.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes each dirty saved data, as the game does when it saves. */
    public void saveAndJoin() { cache.forEach(this::write); }

    @SuppressWarnings("unchecked")
    private <T extends SavedData> void write(SavedDataType<T> type, SavedData data) {
        if (!data.isDirty()) return;
        try {
            Files.createDirectories(folder.resolve(type.id().namespace()));
            Files.writeString(file(type), GSON.toJson(type.codec().encode((T) data)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.setDirty(false);
    }
}
