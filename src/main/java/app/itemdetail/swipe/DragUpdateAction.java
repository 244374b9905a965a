/*
 * Handles one drag update for a SwipeState, given a change object and a delta. While a gesture is
 * active, the update goes to a DragUpdateJob that is handed to g_2.c with the captured scope.
 * Otherwise the delta's value is added straight to the current offset.
 */
package app.itemdetail.swipe;

import Y0.e_2;
import Zg.J_2;
import Zg.g_2;
import l1.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragUpdateAction implements Function2 {
    public final SwipeState state;
    public final J_2 scope;

    public DragUpdateAction(SwipeState state, J_2 scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        y_2 change = (y_2) arg1;
        e_2 delta = (e_2) arg2;
        SwipeState state = this.state;
        if (state.isGestureActive()) {
            DragUpdateJob action = new DragUpdateJob(state, delta, change, null);
            g_2.c(this.scope, null, null, action, 3);
        } else {
            // Example: an offset of 40 and a delta value of −15 give a new offset of 25.
            float dx = e_2.g(delta.a);
            float current = state.getOffset();
            Float newValue = dx + current;
            state.offsetState.setValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
