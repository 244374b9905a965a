/*
 * Callback that builds a DragStartJob for the captured SwipeState and v0_2 holder and hands it to
 * g_2.c with the captured scope; the holder is passed to the job unchanged.
 */
package app.itemdetail.swipe;

import G0.v0_2;
import Zg.J_2;
import Zg.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final J_2 scope;
    public final SwipeState state;
    public final v0_2 holder;

    public SetFlagAction(J_2 scope, SwipeState state, v0_2 holder) {
        this.scope = scope;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        SwipeState state = this.state;
        J_2 scope = this.scope;
        DragStartJob action = new DragStartJob(state, this.holder, null);
        g_2.c(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
