/*
 * Writes false into the held state each time it is invoked, whatever its current value, and
 * returns Unit.
 */
package app.filter;

import runtime.MutableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableStateHolder flagState;

    public ClearFlagAction(MutableStateHolder mutableStateHolder) {
        this.flagState = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
