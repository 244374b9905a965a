/*
 * Sends a FilterEvent.DelayedEvent carrying the stored index and the held condition's id to
 * onEvent on every invoke.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedEventAction implements Function0 {
    public final Function1 onEvent;
    public final FilterCondition holder;
    public final int index;

    /**
     * Constructor order is index, handler, holder. The id is not captured here but read from the
     * holder when invoked, so it reflects the holder at that moment.
     */
    public IndexedEventAction(int i, Function1 function1, FilterCondition savedSearchItemHolder) {
        this.onEvent = function1;
        this.holder = savedSearchItemHolder;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        FilterEvent.DelayedEvent delayedEvent = new FilterEvent.DelayedEvent(this.index, this.holder.getCondition().getId());
        this.onEvent.invoke(delayedEvent);
        return Unit.INSTANCE;
    }
}
