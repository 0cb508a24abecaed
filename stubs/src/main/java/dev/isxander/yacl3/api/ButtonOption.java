// Stand-in for YetAnotherConfigLib's ButtonOption (the library can't be had here): runs its action when pressed.
package dev.isxander.yacl3.api;

import java.util.function.BiConsumer;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.network.chat.Component;

public record ButtonOption(Component name, Component text, BiConsumer<YACLScreen, ButtonOption> action) implements Option<Component> {
    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Component name;
        private Component text;
        private BiConsumer<YACLScreen, ButtonOption> action;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped in this stub; YetAnotherConfigLib keeps it and shows it for
         * the button.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder text(Component text) {
            this.text = text;
            return this;
        }

        public Builder action(BiConsumer<YACLScreen, ButtonOption> action) {
            this.action = action;
            return this;
        }

        public ButtonOption build() {
            return new ButtonOption(name, text, action);
        }
    }
}
