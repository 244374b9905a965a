/*
 * Sends a new RefreshEvent.PullToRefresh carrying the captured index to the callback each time it
 * is invoked; the constructor takes the index before the callback.
 */
package app.valdazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction
implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexedAction(int n, Function1 function1) {
        this.callback = function1;
        this.index = n;
    }

    @Override
    public final Object invoke() {
        callback.invoke(new RefreshEvent.PullToRefresh(index));
        return Unit.INSTANCE;
    }
}
