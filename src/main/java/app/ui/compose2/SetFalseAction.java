/*
 * Acts as a callback that sets the held boolean Compose state to false; calling it when the state
 * is already false writes the same value again.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseAction implements Function0<Unit> {
    public final MutableState<Boolean> state;

    public SetFalseAction(MutableState<Boolean> mutableStateHolder) {
        this.state = mutableStateHolder;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
