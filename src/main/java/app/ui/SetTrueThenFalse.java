package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the first state before the second, so anything observing the two can see both true for a
 * moment in between.
 */
public final class SetTrueThenFalse implements Function0 {
    public final MutableState first;

    public final MutableState second;

    public SetTrueThenFalse(MutableState first, MutableState second) {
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
