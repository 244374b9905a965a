/*
 * Binds an index to a one-argument callback so that it can run as a no-argument action, boxing the
 * index on each call.
 */
package app.feed3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntArgAction implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * Takes the index first and the callback second.
     */
    public IntArgAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Integer indexBox = Integer.valueOf(index);
        callback.invoke(indexBox);
        return Unit.INSTANCE;
    }
}
