// Stand-in for YetAnotherConfigLib's OptionGroup (the library can't be had here).
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public interface OptionGroup {
    Component name();

    List<? extends Option<?>> options();

    static Builder createBuilder() {
        return new Builder();
    }

    class Builder {
        private Component name;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped in this stub; YetAnotherConfigLib keeps it and shows it for
         * the group.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public OptionGroup build() {
            return new Plain(name, options);
        }
    }

    record Plain(Component name, List<Option<?>> options) implements OptionGroup { }
}
