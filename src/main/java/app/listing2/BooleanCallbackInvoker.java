/*
 * Wraps a no-argument callback as a Boolean handler that does nothing when it receives false.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * true を受け取ったときだけ {@code onTrue} を呼び出す。
 */
public final class BooleanCallbackInvoker implements Function1<Boolean, Unit> {
    public final Function0<Unit> onTrue;

    public BooleanCallbackInvoker(Function0<Unit> onTrue) {
        this.onTrue = onTrue;
    }

    @Override
    public Unit invoke(Boolean value) {
        // The Boolean is unboxed here, so a null value throws a NullPointerException rather than
        // being treated as false.
        if (value) {
            onTrue.invoke();
        }
        return Unit.INSTANCE;
    }
}
