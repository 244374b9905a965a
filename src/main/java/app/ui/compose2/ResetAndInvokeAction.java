/*
 * Acts as a callback that first writes false into the shared state and only then runs onConfirm,
 * so the handler already sees the flag cleared.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndInvokeAction implements Function0<Object> {
    public final Function0 onConfirm;
    public final MutableState state;

    public ResetAndInvokeAction(Function0 function0, MutableState mutableStateHolder) {
        this.onConfirm = function0;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
