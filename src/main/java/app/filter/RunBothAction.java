/*
 * Calls first, then second, on every invoke. If first throws, second is not run and the exception
 * propagates to the caller.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBothAction implements Function0 {
    public final Function0 first;
    public final Function0 second;

    public RunBothAction(Function0 function0, Function0 function02) {
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
