/*
 * Wraps another no-argument action: invoking it runs that action, drops its result and always
 * returns Unit.
 */
package app.draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0 {
    public final Function0 action;

    public RunAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
