/*
 * Runs the stored no-argument action when invoked, discards whatever it returns, and returns Unit
 * in its place.
 */
package app.draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunActionThree implements Function0 {
    public final Function0 action;

    public RunActionThree(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
