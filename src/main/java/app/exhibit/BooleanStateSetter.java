/*
 * One-argument callback that writes the given Boolean into the visible state of the
 * AlertStateHolder.
 */
package app.exhibit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final AlertStateHolder state;

    public BooleanStateSetter(AlertStateHolder alertStateHolder) {
        this.state = alertStateHolder;
    }

    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // A null argument throws NullPointerException when it is unboxed on the line above.
        this.state.getVisible().setValue((Boolean) value);
        return Unit.INSTANCE;
    }
}
