/*
 * Writes true into the stored MutableState on each invoke. Both branches of the switch do this, so
 * every kind value has the same effect.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 束縛した状態を true にする。
 */
public final class StateSetterRunner implements Function0<Unit> {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateSetterRunner(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        // A null state is accepted here and only fails at invoke, with a NullPointerException.
        this.state = state;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                {
                    Boolean value = Boolean.TRUE;
                    // Writing true when the state already holds true may be treated as no change,
                    // depending on the state's equality policy.
                    state.setValue(value);
                    break;
                }
            default:
                {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
