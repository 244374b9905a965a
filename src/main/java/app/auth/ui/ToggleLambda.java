/*
 * A no-argument callback: kind 0 flips a Boolean MutableState, and any other kind sends
 * UiEvent.EMagazineClick to a Function1.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.compose.UiEvent;

public final class ToggleLambda implements Function0 {
    public final int kind;
    /**
     * Must be a MutableState holding a Boolean for kind 0 and a Function1 otherwise.
     */
    public final Object source;

    public ToggleLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0: {
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.source;
                // Reads the value, then writes back its negation; e.g. true becomes false, and a
                // null value makes the unboxing throw.
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            default: {
                ((Function1) source).invoke(UiEvent.EMagazineClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }

    }
}
