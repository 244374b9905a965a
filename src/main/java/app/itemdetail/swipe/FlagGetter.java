/*
 * Reads the current value of the SwipeState dragging flag and returns it as a boxed Boolean,
 * without changing it.
 */
package app.itemdetail.swipe;

import kotlin.jvm.functions.Function0;

public final class FlagGetter implements Function0 {
    public final SwipeState state;

    public FlagGetter(SwipeState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean result = this.state.draggingState.getValue();
        return result;
    }
}
