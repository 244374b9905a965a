/*
 * Callback that clears the SwipeState dragging flag by writing false to draggingState, the reverse
 * of what ResetAnimationAction writes, and returns Unit.
 */
package app.itemdetail.swipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final SwipeState state;

    public ClearFlagAction(SwipeState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        SwipeState state = this.state;
        Boolean value = Boolean.FALSE;
        state.draggingState.setValue(value);
        return Unit.INSTANCE;
    }
}
