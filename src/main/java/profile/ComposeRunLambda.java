/*
 * Wraps a no-argument callback so that each invoke runs it once and returns Unit. Whatever the
 * callback itself returns is dropped.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeRunLambda implements Function0 {
    public final Function0 action;

    public ComposeRunLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
