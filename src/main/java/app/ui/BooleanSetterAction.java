/*
 * Writes each Boolean it receives into a captured MutableState, so readers of that state see the
 * new value.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterAction implements Function1 {
    public final MutableState flagState;

    public BooleanSetterAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object valueArg) {
        // A non-Boolean argument fails the cast, and null fails on unboxing.
        boolean booleanValue = ((Boolean) valueArg).booleanValue();
        flagState.setValue(booleanValue);
        return Unit.INSTANCE;
    }
}
