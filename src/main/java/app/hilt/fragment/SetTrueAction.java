package app.hilt.fragment;

import G0.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final v0_2 holder;

    public SetTrueAction(v0_2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        // Stores true whatever the current value.
        this.holder.setValue(value);
        return Unit.INSTANCE;
    }
}
