// Stand-in for YetAnotherConfigLib's IntegerSliderControllerBuilder (the library can't be had here): a slider keeps to its range and step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min;
    private int max;
    private int step = 1;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    /**
     * The formatter is dropped here; YetAnotherConfigLib uses it for the text the slider shows.
     */
    public IntegerSliderControllerBuilder formatValue(ValueFormatter<Integer> formatter) {
        return this;
    }

    @Override public Integer constrain(Integer value) {
        int clamped = Math.max(min, Math.min(max, value));
        return Math.min(max, min + Math.round((clamped - min) / (float) step) * step);
    }
}
