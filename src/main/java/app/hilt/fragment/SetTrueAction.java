/*
 * Counterpart of SetFalseAction: each call stores true into the captured MutableState, so Compose
 * readers of that state see the change, and returns Unit.
 */
package app.hilt.fragment;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final MutableState holder;

    public SetTrueAction(MutableState holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        this.holder.setValue(value);
        return Unit.INSTANCE;
    }
}
