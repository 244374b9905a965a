/*
 * Wraps the number it receives in an IndexEntry and forwards it; intValue truncates, so 3.7
 * becomes 3.
 */
package app.feed4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function1 {
    public final Function1 $onValue;

    public IntValueAction(Function1 function1) {
        this.$onValue = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$onValue.invoke(new ListEntry.IndexEntry(((Number) obj).intValue()));
        return Unit.INSTANCE;
    }
}
