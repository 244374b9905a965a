/*
 * Adapts a one-argument boolean callback to a three-argument action, passing the fixed index, the
 * store's events entry at that index and the boolean received.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class IndexedBooleanAction implements Function1 {
    public final Function3 action;
    public final int index;
    public final SearchFilterStore holder;

    public IndexedBooleanAction(Function3 action, int index, SearchFilterStore holder) {
        this.action = action;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxing throws if the value is null or not a Boolean.
        boolean v = (Boolean) value;
        Integer idx = index;
        // The entry is read at call time, so a change to that position after construction is seen.
        Object entry = holder.events.get(index);
        Function3 f = action;
        f.invoke(idx, entry, v);
        return Unit.INSTANCE;
    }
}
