/*
 * Callback for the end of a drag that takes start and end values and a velocity. Only when the
 * SwipeState offset is exactly zero does it hand a DragEndJob with those values to g_2.c;
 * otherwise it does nothing.
 */
package app.itemdetail.swipe;

import Y0.e_2;
import Zg.J_2;
import Zg.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OnDragEndAction implements Function3 {
    public final SwipeState state;
    public final J_2 scope;

    public OnDragEndAction(SwipeState state, J_2 scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        e_2 start = (e_2) arg1;
        e_2 end = (e_2) arg2;
        float velocity = (Float) arg3;
        SwipeState state = this.state;
        // Exact float comparison: an offset of 0.001 counts as non-zero and skips the job.
        if (state.getOffset() == 0.0F) {
            DragEndJob action = new DragEndJob(state, start, end, velocity, null);
            g_2.c(this.scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }
}
