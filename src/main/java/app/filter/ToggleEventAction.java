/*
 * Ignores its argument on each invoke and sends a FilterEvent.Toggle with the stored position and
 * the negation of the holder's current checked value.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleEventAction implements Function1 {
    public final Function1 onEvent;
    public final int position;
    public final FilterCondition holder;

    public ToggleEventAction(int i, Function1 function1, FilterCondition savedSearchItemHolder) {
        this.onEvent = function1;
        this.position = i;
        this.holder = savedSearchItemHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The checked value is read at call time: if it is true, Toggle(position, false) is sent.
        // A null Boolean here would throw on unboxing.
        FilterEvent.Toggle toggle = new FilterEvent.Toggle(this.position, !this.holder.getChecked().getValue().booleanValue());
        this.onEvent.invoke(toggle);
        return Unit.INSTANCE;
    }
}
