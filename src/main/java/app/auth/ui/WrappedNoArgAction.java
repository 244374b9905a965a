/*
 * Runs the wrapped action and returns Unit whatever that action returned, so callers always get
 * Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedNoArgAction implements Function0 {
    public final Function0 action;

    public WrappedNoArgAction(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
