package app.ui;

import runtime.MutableStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the first state before the second, so anything observing the two can see both true for a
 * moment in between.
 */
public final class SetTrueThenFalse implements Function0 {
    public final MutableStateHolder first;

    public final MutableStateHolder second;

    public SetTrueThenFalse(MutableStateHolder first, MutableStateHolder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        this.first.setValue(trueValue);
        this.second.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
