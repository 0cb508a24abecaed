// Stand-in for YetAnotherConfigLib's YACLScreen (the library can't be had here): the host sets options, presses buttons and saves.
package dev.isxander.yacl3.gui;

import java.util.stream.Stream;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.client.gui.screens.Screen;

public class YACLScreen extends Screen {
    public final YetAnotherConfigLib config;
    public final Screen parent;

    public YACLScreen(YetAnotherConfigLib config, Screen parent) {
        this.config = config;
        this.parent = parent;
    }

    public Stream<Option<?>> options() {
        return config.categories().stream().flatMap(c -> c.groups().stream()).flatMap(g -> g.options().stream());
    }

    /** The first option shown under this name. */
    @SuppressWarnings("unchecked")
    public <T> Option<T> option(String shownName) {
        return (Option<T>) options().filter(o -> o.name().getString().equals(shownName)).findFirst().orElseThrow();
    }

    /** The save button: every pending value goes through its binding, then the save function runs. */
    public void save() {
        options().forEach(Option::applyValue);
        config.saveFunction().run();
    }
}
