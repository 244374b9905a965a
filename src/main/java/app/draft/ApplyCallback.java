/*
 * Binds one DraftType to a one-argument callback so it can stand where a no-argument action is
 * expected. Invoking it calls the callback with that value and returns Unit.
 */
package app.draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApplyCallback implements Function0 {
    public final Function1 callback;
    public final DraftType argument;

    public ApplyCallback(Function1 callback, DraftType argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
