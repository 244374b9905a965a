/*
 * Zero-argument click callback that calls the captured one-argument handler with
 * PageDirection.NEXT and returns Unit, ignoring the handler's result.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NextActionInvoker implements Function0 {
    public final Function1 onClick;

    public NextActionInvoker(Function1 function1) {
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(PageDirection.NEXT);
        return Unit.INSTANCE;
    }
}
