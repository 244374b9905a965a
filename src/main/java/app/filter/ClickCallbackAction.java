/*
 * Turns a no-argument click into a call of the stored one-argument handler with the
 * FilterEvent.CancelFilters singleton, so every click sends the same event object.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAction implements Function0 {
    public final Function1 $onClick;

    public ClickCallbackAction(Function1 function1) {
        this.$onClick = function1;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(FilterEvent.CancelFilters.INSTANCE);
        return Unit.INSTANCE;
    }
}
