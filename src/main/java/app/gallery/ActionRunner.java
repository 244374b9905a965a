/*
 * Adapts a no-argument callback into a Kotlin Function0 that runs the callback and returns Unit,
 * discarding whatever the callback returned.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 onClick;

    public ActionRunner(Function0 function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
