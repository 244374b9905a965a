/*
 * Adapts a one-argument Boolean callback to a two-argument one by prefixing InputType.Address1.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Address1FieldChangeAction implements Function1 {
    public final Function2 callback;

    public Address1FieldChangeAction(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // Unboxes the value to force a NullPointerException on null before the callback runs. A
        // non-Boolean argument fails with ClassCastException in the cast above.
        bool.booleanValue();
        InputType inputType = InputType.Address1;
        this.callback.invoke(inputType, bool);
        return Unit.INSTANCE;
    }
}
