/*
 * Accepts an Integer and does nothing with it; null or a non-Integer throws during unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringAction implements Function1 {
    @Override
    public Object invoke(Object valueArg) {
        ((Integer) valueArg).intValue();
        return Unit.INSTANCE;
    }
}
