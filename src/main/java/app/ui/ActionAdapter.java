package app.ui;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a zero-argument action into a one-argument callback; the Offset argument is ignored.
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
        Offset offset2 = (Offset) offsetArg;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
