package app.ui.compose2;

import G0.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that sets the held boolean state to false, whatever it was before.
 */
public final class SetFalseAction implements Function0<Object> {
    public final v0_2 state;

    public SetFalseAction(v0_2 mutableStateHolder) {
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
