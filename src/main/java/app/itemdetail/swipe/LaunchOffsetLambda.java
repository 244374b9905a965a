/*
 * Callback that takes an offset value, builds a TapJob for the captured SwipeState and that
 * offset, and hands it to g_2.c with the captured scope before returning Unit.
 */
package app.itemdetail.swipe;

import Y0.e_2;
import Zg.J_2;
import Zg.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LaunchOffsetLambda implements Function1 {
    public final J_2 scope;
    public final SwipeState state;

    public LaunchOffsetLambda(SwipeState state, J_2 scope) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1) {
        e_2 offset = (e_2) arg1;
        SwipeState state = this.state;
        J_2 scope = this.scope;
        TapJob action = new TapJob(state, offset, null);
        g_2.c(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
