/*
 * Runs a two-argument action with a fixed index and the entry that holder.events holds at that
 * index when invoked.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedEntryAction implements Function0 {
    public final Function2 action;
    public final int index;
    public final SearchFilterStore holder;

    public IndexedEntryAction(Function2 action, int index, SearchFilterStore holder) {
        this.action = action;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Integer i = index;
        // Reading the entry on each call rather than capturing it means updates to the events list
        // after construction are picked up.
        Object entry = holder.events.get(index);
        action.invoke(i, entry);
        return Unit.INSTANCE;
    }
}
