/*
 * Selection handler for a NotificationFrequency: it sends a RankingEvent.PageSelect carrying the
 * chosen frequency's id, then calls the dismiss callback.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.search.NotificationFrequency;
import jp.co.ixralia.fril.ui.search.RankingEvent;

public final class IdSelectAction implements Function1 {
    public final Function0 $onDismiss;
    public final Function1 $onEvent;

    public IdSelectAction(Function0 onDismiss, Function1 onEvent) {
        this.$onEvent = onEvent;
        this.$onDismiss = onDismiss;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        NotificationFrequency period = (NotificationFrequency) p0;
        // Only the integer id travels in the event; the NotificationFrequency object itself is not
        // forwarded.
        RankingEvent.PageSelect event = new RankingEvent.PageSelect(period.getId());
        this.$onEvent.invoke(event);
        // Dismissal follows the event, so the choice is delivered before the dismiss callback
        // runs.
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
