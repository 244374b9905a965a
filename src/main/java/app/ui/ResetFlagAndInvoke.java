/*
 * Clears a boolean MutableState and then runs onConfirm, returning Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAndInvoke implements Function0 {
    public final Function0 onConfirm;
    public final MutableState state;

    public ResetFlagAndInvoke(Function0 onConfirm, MutableState state) {
        this.onConfirm = onConfirm;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = this.state;
        Function0 onConfirm = this.onConfirm;
        // Clearing first means onConfirm already sees false, and the flag stays false even if
        // onConfirm throws.
        state.setValue(Boolean.FALSE);
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
