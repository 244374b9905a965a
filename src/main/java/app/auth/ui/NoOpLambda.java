/*
 * A no-argument callback that does nothing when invoked beyond returning Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0 {
    public NoOpLambda() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
