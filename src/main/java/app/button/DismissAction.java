/*
 * Sends the shared GuideCloseAction instance to the dismiss callback every time it runs and
 * returns Unit; nothing else is captured or read.
 */
package app.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final Function1 $onDismiss;

    public DismissAction(Function1 function1) {
        this.$onDismiss = function1;
    }

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke(ListingGuideAction.GuideCloseAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
