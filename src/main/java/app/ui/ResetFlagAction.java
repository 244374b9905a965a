/*
 * Sets a captured MutableState to false on every run, whatever its previous value. It is the
 * counterpart of SwitchAction's kind 0, which sets true.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState flagState;

    public ResetFlagAction(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        flagState.setValue(false);
        return Unit.INSTANCE;
    }
}
