/*
 * Binds a fixed index to a one-argument callback so it can run as a no-argument action; each run
 * passes the boxed index.
 */
package app.exhibit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackAction implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * Takes the index before the callback.
     */
    public IndexedCallbackAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.index);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
