/*
 * Calls f(null) on the state's current animationJob if there is one, then sets the dragging flag
 * to true; a null job skips only the first step.
 */
package app.itemdetail.swipe;

import Zg.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAnimationAction implements Function0 {
    public final SwipeState state;

    public ResetAnimationAction(SwipeState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        SwipeState state = this.state;
        y0_2 job = state.animationJob;
        if (job != null) {
            job.f(null);
        }
        Boolean value = Boolean.TRUE;
        state.draggingState.setValue(value);
        return Unit.INSTANCE;
    }
}
