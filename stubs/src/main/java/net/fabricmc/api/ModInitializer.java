// Stand-in for Fabric's ModInitializer (the loader can't be had here): the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
