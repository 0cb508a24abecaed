// Stand-in for FML's FMLPaths (the loader can't be had here): config/ under the working directory, or the fml.configDir property.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("fml.configDir", "config")).toAbsolutePath();
    }
}
