/*
 * Runs the wrapped action and then returns Boolean.TRUE whatever the action produced. If the
 * action throws, no value is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnTrueInvoker implements Function0 {
    public final Function0 action;

    public ReturnTrueInvoker(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 action = this.action;
        action.invoke();
        return Boolean.TRUE;
    }
}
