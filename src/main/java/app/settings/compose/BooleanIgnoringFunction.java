/*
 * Unboxes and discards its argument, then returns Unit; a null or non-Boolean argument throws
 * instead.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringFunction implements Function1 {
    @Override
    public final Object invoke(final Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
