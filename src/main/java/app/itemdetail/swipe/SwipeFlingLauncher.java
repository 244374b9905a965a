/*
 * Captures a scope, a SwipeState, a start time, a start value, a target and a duration. Each call
 * takes a Float first argument, ignores the second, and builds a FlingAnimationJob from that value
 * plus the captured values before handing it to g_2.c. The captured fields are final, so every job
 * from one instance shares the same start time, start value, target and duration.
 */
package app.itemdetail.swipe;

import Zg.J_2;
import Zg.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeFlingLauncher implements Function2 {
    public final J_2 scope;
    public final SwipeState state;
    public final long startTime;
    public final float startValue;
    public final float target;
    public final long duration;

    public SwipeFlingLauncher(J_2 scope, SwipeState state, long startTime, float startValue, float target, long duration) {
        this.scope = scope;
        this.state = state;
        this.startTime = startTime;
        this.startValue = startValue;
        this.target = target;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        float value = (Float) arg1;
        SwipeState state = this.state;
        J_2 scope = this.scope;
        FlingAnimationJob action = new FlingAnimationJob(state, value, this.startTime, this.startValue, this.target, this.duration, null);
        g_2.c(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
