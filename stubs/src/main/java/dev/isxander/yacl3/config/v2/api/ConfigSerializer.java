// Stand-in for YetAnotherConfigLib's ConfigSerializer (the library can't be had here).
package dev.isxander.yacl3.config.v2.api;

public interface ConfigSerializer<T> {
    void save();

    void load();
}
