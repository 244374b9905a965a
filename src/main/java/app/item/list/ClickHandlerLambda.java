/*
 * Zero-argument handler that passes ItemRetryAction.INSTANCE to onAction on every call, so every
 * click reports the same retry action.
 */
package app.item.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandlerLambda implements Function0 {
    /**
     * Receives the action. Its return value is ignored.
     */
    public final Function1 onAction;

    public ClickHandlerLambda(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemAction.ItemRetryAction action = ItemAction.ItemRetryAction.INSTANCE;
        this.onAction.invoke(action);
        return Unit.INSTANCE;
    }
}
