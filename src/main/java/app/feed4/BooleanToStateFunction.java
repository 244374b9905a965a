/*
 * Wraps its Boolean argument in a new FilterState; null or non-Boolean input throws.
 */
package app.feed4;

import kotlin.jvm.functions.Function1;

public final class BooleanToStateFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new FilterState(((Boolean) obj).booleanValue());
    }
}
