/*
 * Runs one of three actions chosen by an int fixed at construction: sending a HeaderEntry or a
 * RetryAction to a callback, or resetting a Boolean state.
 */
package app.feed4;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import midalio.widget.WidgetAction;

public final class DialogDismissAction implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind: a Function1 for 0 or 1, a MutableState for anything else,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    public DialogDismissAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        // kind picks what target is: a callback for 0 and 1, a state to reset otherwise.
        switch (i) {
            case 0:
                ((Function1) this.target).invoke(ListEntry.HeaderEntry.INSTANCE);
                return unit;
            case 1:
                ((Function1) this.target).invoke(WidgetAction.RetryAction.INSTANCE);
                return unit;
            default:
                // For example kind 2 or -1 lands here and sets the state to false.
                MutableState mutableStateHolder = (MutableState) this.target;
                Boolean value = Boolean.FALSE;
                MutableState holder = mutableStateHolder;
                holder.setValue(value);
                return unit;
        }
    }
}
