/*
 * Function0 that hands the same captured ListItem to the captured callback on every invoke and
 * returns Unit, dropping whatever the callback returns.
 */
package app.valdazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sell.ListItem;

public final class EventDispatchAction
implements Function0 {
    public final Function1 callback;
    public final ListItem event;

    public EventDispatchAction(Function1 function1, ListItem listItem) {
        this.callback = function1;
        this.event = listItem;
    }

    @Override
    public final Object invoke() {
        callback.invoke(event);
        return Unit.INSTANCE;
    }
}
