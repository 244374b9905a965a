/*
 * Adapts a no-argument dismiss callback to a one-argument function, discarding whatever argument
 * it is given.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissHandler implements Function1 {
    public final Function0 onDismiss;

    public DismissHandler(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object position) {
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
