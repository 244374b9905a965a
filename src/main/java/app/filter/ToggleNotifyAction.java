/*
 * Runs before first, then passes the inverse of the captured value to onToggle.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleNotifyAction implements Function0 {
    public final Function0 before;
    public final Function1 onToggle;
    public final boolean value;

    public ToggleNotifyAction(Function0 function0, Function1 function1, boolean z) {
        this.before = function0;
        this.onToggle = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        this.before.invoke();
        // value is fixed at construction, so repeated invokes all send the same result. For
        // example, a value of false sends true every time until a new action is built.
        Boolean valueOf = Boolean.valueOf(!this.value);
        this.onToggle.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
