/*
 * Holds a one-argument callback and sends it the single EmailChangeHelpClick event each time it is
 * invoked.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes the callback with the e-mail change help click.
 */
public final class InvokeWithDefaultAction implements Function0<Unit> {
    public final Function1 callback;

    public InvokeWithDefaultAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Unit invoke() {
        // The event is a shared singleton, so every invocation sends the same object.
        this.callback.invoke(UiEvent.EmailChangeHelpClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
