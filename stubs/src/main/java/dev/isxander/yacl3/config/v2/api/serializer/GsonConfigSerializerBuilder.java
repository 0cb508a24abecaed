// Stand-in for YetAnotherConfigLib's GsonConfigSerializerBuilder (the library can't be had here): every @SerialEntry field as JSON at a path.
package dev.isxander.yacl3.config.v2.api.serializer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

public class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> config;
    private Path path;
    private GsonBuilder gsonBuilder = new GsonBuilder();

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> config) {
        this.config = config;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> config) {
        return new GsonConfigSerializerBuilder<>(config);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> append) {
        gsonBuilder = append.apply(gsonBuilder);
        return this;
    }

    /** The file is always read leniently, so JSON5's comments load either way; what is written is plain JSON. */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public ConfigSerializer<T> build() {
        Gson gson = gsonBuilder.create();
        List<Field> entries = Arrays.stream(config.configClass().getDeclaredFields())
                .filter(field -> field.isAnnotationPresent(SerialEntry.class)).toList();
        return new ConfigSerializer<>() {
            @Override public void save() {
                JsonObject json = new JsonObject();
                try {
                    // This stub reads and writes static fields (get and set on null), while
                    // YetAnotherConfigLib serializes the fields of the handler's config instance.
                    for (Field field : entries) json.add(field.getName(), gson.toJsonTree(field.get(null), field.getGenericType()));
                    Files.createDirectories(path.getParent());
                    Files.writeString(path, gson.toJson(json));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            /** A missing file keeps the values the fields start with. */
            @Override public void load() {
                if (!Files.exists(path)) return;
                try (Reader reader = Files.newBufferedReader(path)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Field field : entries) {
                        if (json.has(field.getName())) field.set(null, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
