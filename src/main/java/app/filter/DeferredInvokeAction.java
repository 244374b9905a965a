/*
 * Wraps one stored function and, on invoke, either sends FilterEvent.Close to it or simply calls
 * it, depending on the variant fixed at construction.
 */
package app.filter;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvokeAction implements Function0 {
    public final int variant;
    public final Function callback;

    /**
     * The callback's real type must match the variant: a Function1 for 0 and a Function0 for any
     * other value. Otherwise the cast in invoke throws ClassCastException.
     */
    public DeferredInvokeAction(Function function, int i) {
        this.variant = i;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        int i = this.variant;
        Function function = this.callback;
        // variant 0 sends the close event, any other runs the callback itself
        switch (i) {
            case 0:
                ((Function1) function).invoke(FilterEvent.Close.INSTANCE);
                unit = Unit.INSTANCE;
                return unit;
            default:
                ((Function0) function).invoke();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
