/*
 * Writes true into the held Compose MutableState on each invoke, whatever its current value, and
 * returns Unit.
 */
package app.filter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final MutableState flagState;

    public SetTrueAction(MutableState mutableStateHolder) {
        this.flagState = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
