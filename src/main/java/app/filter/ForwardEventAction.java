/*
 * On each invoke, reads the held condition's current value and sends it to onEvent wrapped in a
 * new FilterEvent.ConditionSelected.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardEventAction implements Function0 {
    public final Function1 onEvent;
    public final FilterCondition holder;

    public ForwardEventAction(Function1 function1, FilterCondition savedSearchItemHolder) {
        this.onEvent = function1;
        this.holder = savedSearchItemHolder;
    }

    @Override
    public final Object invoke() {
        // The condition is read at invoke time, not at construction, so later changes to the
        // holder show up in the event.
        FilterEvent.ConditionSelected conditionSelected = new FilterEvent.ConditionSelected(this.holder.getCondition().getCondition$fril());
        this.onEvent.invoke(conditionSelected);
        return Unit.INSTANCE;
    }
}
