/*
 * Runs the wrapped action and returns Unit, so any result of the wrapped action is discarded.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionAlt implements Function0 {
    public final Function0 $action;

    public InvokeActionAlt(Function0 function0) {
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
