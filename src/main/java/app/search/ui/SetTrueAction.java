package app.search.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the captured state to true on each call, whatever it held before; repeated calls leave it
 * true.
 */
public final class SetTrueAction implements Function0 {
    public final MutableState state;

    public SetTrueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        Boolean value = Boolean.TRUE;
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
