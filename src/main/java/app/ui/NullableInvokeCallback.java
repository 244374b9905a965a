/*
 * Invokes the wrapped action if one was supplied, while a null action makes the call a no-op that
 * still returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableInvokeCallback implements Function0 {
    public final Function0 action;

    public NullableInvokeCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so the null check and the call use the same reference.
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
