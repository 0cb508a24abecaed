/*
 * Answers the common code's Platform queries on NeoForge: the loader name, and the config
 * directory that FMLPaths reports.
 */
package net.cyrirex.inspectanimations.platform.neoforge;

import java.nio.file.Path;

import net.cyrirex.inspectanimations.platform.Platform;
import net.neoforged.fml.loading.FMLPaths;

public class NeoforgePlatform implements Platform {
    @Override public String loader() {
        return "neoforge";
    }

    @Override public Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get();
    }
}
