/*
 * Passes the current value of a Boolean MutableState to a callback, then runs a completion action.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAndNotify implements Function0 {
    public final Function1 onToggle;
    public final Function0 onDone;
    public final MutableState flagState;

    public ToggleAndNotify(MutableState flagState, Function0 onDone, Function1 onToggle) {
        this.onToggle = onToggle;
        this.onDone = onDone;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        // The state is read once, before either callback, so onToggle gets the value as it was at
        // that moment. onDone runs only after onToggle returns normally.
        boolean booleanValue = ((Boolean) flagState.getValue()).booleanValue();
        onToggle.invoke(booleanValue);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
