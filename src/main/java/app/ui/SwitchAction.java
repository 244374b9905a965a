/*
 * Chooses by kind: 0 sets a captured MutableState to true, and any other value runs a captured
 * Function0. target must match the chosen kind, or its cast fails.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(true);
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
