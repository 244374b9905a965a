package app.ui;

import geometry.Offset2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a zero-argument action into a one-argument callback; the Offset2 argument is ignored.
 */
public final class ActionAdapter implements Function1 {
    public final Function0 action;

    public ActionAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        // The cast only checks the argument type, so a value of any other type throws
        // ClassCastException.
        Offset2 offset2 = (Offset2) offsetArg;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
