/*
 * Writes false into a shared MutableState and then runs the confirm callback.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenInvoke implements Function0 {
    public final Function0 onConfirm;

    public final MutableState visibleState;

    public DismissThenInvoke(Function0 onConfirm, MutableState visibleState) {
        this.onConfirm = onConfirm;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before the callback runs, so it is already false even if onConfirm
        // throws.
        this.visibleState.setValue(Boolean.FALSE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
