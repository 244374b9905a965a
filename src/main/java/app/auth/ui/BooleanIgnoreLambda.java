/*
 * Unboxes its one argument as a Boolean, which throws on null or a non-Boolean, and otherwise only
 * returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoreLambda implements Function1 {
    public BooleanIgnoreLambda() {
    }

    @Override
    public final Object invoke(Object p) {
        ((Boolean)p).booleanValue();
        return Unit.INSTANCE;
    }
}
