/*
 * Unwraps two Integer arguments and forwards them, still boxed and in the same order, to a
 * captured two-argument function, returning Unit.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairInvoker implements Function2 {
    public final Function2 action;

    public IntPairInvoker(Function2 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstArg, Object secondArg) {
        Integer first = (Integer) firstArg;
        // The intValue calls make a null argument throw NullPointerException before the action
        // runs, and their results are discarded.
        first.intValue();
        Integer second = (Integer) secondArg;
        second.intValue();
        this.action.invoke(first, second);
        return Unit.INSTANCE;
    }
}
