/*
 * Feeds each float it receives into the captured SwipeState's consumeOffset. A non-Float argument
 * throws ClassCastException, and a null throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
    public final SwipeState slider;

    public SliderValueHandler(SwipeState slider) {
        this.slider = slider;
    }

    @Override
    public Object invoke(Object value) {
        this.slider.consumeOffset(((Float) value).floatValue());
        return Unit.INSTANCE;
    }
}
