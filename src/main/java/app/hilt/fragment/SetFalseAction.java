/*
 * Callback that writes false into the Compose MutableState given at construction and returns Unit;
 * repeated calls leave the state false.
 */
package app.hilt.fragment;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0 {
    public final MutableState holder;

    public SetFalseAction(MutableState holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
