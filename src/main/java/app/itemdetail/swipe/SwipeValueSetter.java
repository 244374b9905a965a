/*
 * Writes the Float first argument straight into the SwipeState offset state, ignores the second
 * argument, and returns Unit.
 */
package app.itemdetail.swipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeValueSetter implements Function2 {
    public final SwipeState state;

    public SwipeValueSetter(SwipeState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Float value = (Float) arg1;
        this.state.getOffsetState().setValue(value);
        return Unit.INSTANCE;
    }
}
