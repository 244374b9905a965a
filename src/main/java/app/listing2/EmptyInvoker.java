/*
 * Does nothing when invoked and returns Unit.INSTANCE, serving as a no-op zero-argument callback.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyInvoker implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
