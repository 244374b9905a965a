/*
 * A one-argument callback that accepts a Boolean, does nothing with it and returns Unit; a
 * non-Boolean argument makes the cast throw.
 */
package app.brand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBoolean implements Function1 {
    public IgnoreBoolean() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        return Unit.INSTANCE;
    }
}
