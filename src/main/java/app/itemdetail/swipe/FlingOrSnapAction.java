/*
 * Callback for the end of a drag: while a gesture is active it calls c on the state's
 * gestureHandler; otherwise it hands a new DragStopJob for the state to g_2.c with the captured
 * scope.
 */
package app.itemdetail.swipe;

import Zg.J_2;
import Zg.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlingOrSnapAction implements Function0 {
    public final SwipeState state;
    public final J_2 scope;

    public FlingOrSnapAction(SwipeState state, J_2 scope) {
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        SwipeState state = this.state;
        // The check runs at call time, so the branch follows the gesture state when the callback
        // fires, not when it was built.
        if (state.isGestureActive()) {
            state.gestureHandler.c();
        } else {
            DragStopJob action = new DragStopJob(state, null);
            g_2.c(this.scope, null, null, action, 3);
        }
        return Unit.INSTANCE;
    }
}
