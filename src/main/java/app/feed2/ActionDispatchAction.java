/*
 * No-argument action that, on each call, sends the shared ClearClick event instance to the
 * captured onEvent callback and then returns Unit.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatchAction implements Function0<Unit> {
    public final Function1 onEvent;

    public ActionDispatchAction(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Unit invoke() {
        UiEvent.ClearClick clearClick = UiEvent.ClearClick.INSTANCE;
        this.onEvent.invoke(clearClick);
        return Unit.INSTANCE;
    }
}
