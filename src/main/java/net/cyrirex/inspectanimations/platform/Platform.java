package net.cyrirex.inspectanimations.platform;

import java.nio.file.Path;

/**
 * What the common code asks of the loader it runs on.
 */
public interface Platform {
    String loader();

    Path getConfigPath();
}
