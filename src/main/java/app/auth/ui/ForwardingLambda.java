/*
 * A no-argument callback that forwards to a stored function, with kind choosing how it is called.
 */
package app.auth.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.compose.UiEvent;

public final class ForwardingLambda implements Function0 {
    /**
     * Must be a Function0 when kind is 0 and a Function1 otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final Function delegate;
    public final int kind;

    public ForwardingLambda(Function delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) delegate).invoke();
                return Unit.INSTANCE;
            // Every non-zero kind, e.g. 1 or 7, sends UiEvent.NavigateUp.INSTANCE to the delegate.
            default:
                ((Function1) delegate).invoke(UiEvent.NavigateUp.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
