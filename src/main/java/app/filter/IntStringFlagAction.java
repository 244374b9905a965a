/*
 * Adapts a three-argument callback to a single event. Only the first argument is used, as an int,
 * and a FilterEvent.PositionSelected with that value is sent to onEvent.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class IntStringFlagAction implements Function3 {
    public final Function1 onEvent;

    public IntStringFlagAction(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a Number or the cast throws; for example, 3 sends
        // PositionSelected(3). The second and third arguments are never read.
        int intValue = ((Number) obj).intValue();
        FilterEvent.PositionSelected positionSelected = new FilterEvent.PositionSelected(intValue);
        this.onEvent.invoke(positionSelected);
        return Unit.INSTANCE;
    }
}
