/*
 * Turns the checked state delivered by a toggle into a RankingEvent.SetFlag carrying that state
 * and sends it through the captured callback.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jp.co.ixralia.fril.ui.search.RankingEvent;

public final class BooleanWrapAction implements Function1 {
    public final Function1 $onSend;

    public BooleanWrapAction(Function1 function1) {
        this.$onSend = function1;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Unboxing requires a non-null Boolean; a null argument throws NullPointerException and
        // any other type throws ClassCastException.
        boolean checked = ((Boolean) p0).booleanValue();
        RankingEvent.SetFlag event = new RankingEvent.SetFlag(checked);
        this.$onSend.invoke(event);
        return Unit.INSTANCE;
    }
}
