package app.hilt.fragment;

import G0.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0 {
    public final v0_2 holder;

    public SetFalseAction(v0_2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Stores false whatever the current value.
        this.holder.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
