// Stand-in for Minecraft's Language (the game can't be had here): English text from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        // This stub loads English only, from every namespace on the class path, while the game's
        // client loads the chosen language from its resource packs.
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        try {
            for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                Path assets = "jar".equals(root.getProtocol())
                        ? FileSystems.newFileSystem(root.toURI(), Map.of()).getPath("assets") : Path.of(root.toURI());
                try (Stream<Path> namespaces = Files.list(assets)) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        Map<?, ?> read = new Gson().fromJson(Files.readString(file), Map.class);
                        read.forEach((key, text) -> texts.put((String) key, (String) text));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean has(String key) {
        return texts.containsKey(key);
    }

    /** A key with no English text shows as the key itself. */
    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
