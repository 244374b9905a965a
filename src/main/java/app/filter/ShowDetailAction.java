/*
 * Sends the FilterEvent.ClearAll singleton to the stored handler on every invoke and returns Unit.
 * It takes no input of its own.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowDetailAction implements Function0 {
    public final Function1 $onEvent;

    public ShowDetailAction(Function1 function1) {
        this.$onEvent = function1;
    }

    @Override
    public final Object invoke() {
        this.$onEvent.invoke(FilterEvent.ClearAll.INSTANCE);
        return Unit.INSTANCE;
    }
}
