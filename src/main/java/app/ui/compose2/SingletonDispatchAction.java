/*
 * Acts as a no-argument callback that passes the SearchEvent.Back singleton to the wrapped handler
 * and discards what the handler returns.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonDispatchAction implements Function0<Unit> {
    public final Function1 action;

    public SingletonDispatchAction(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke(SearchEvent.Back.INSTANCE);
        return Unit.INSTANCE;
    }
}
