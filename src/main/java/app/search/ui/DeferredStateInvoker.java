package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binds the item section to a one-argument callback so it can run as a no-argument action.
 */
public final class DeferredStateInvoker implements Function0 {
    public final Function1 callback;
    public final ItemSection state;

    public DeferredStateInvoker(Function1 function1, ItemSection itemSection) {
        this.callback = function1;
        this.state = itemSection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.state);
        return Unit.INSTANCE;
    }
}
