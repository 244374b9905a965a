/*
 * Adapts a no-argument callback into a Function0 that runs it only for its side effect and returns
 * Unit, discarding whatever the wrapped callback itself produced.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActionInvoker implements Function0 {
    public final /* synthetic */ Function0 action;

    public /* synthetic */ ActionInvoker(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
