/*
 * Runs the wrapped action only when the captured condition is false; when it is true the call does
 * nothing and still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final boolean condition;
    public final Function0 action;

    public ConditionalInvoker(boolean condition, Function0 action) {
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.condition) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
