package app.listing2;

import app.filter.FilterEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind が 0 なら target の状態を false にし、それ以外なら
 * {@link FilterEvent.ApplyFilters} を target の関数に渡す。
 */
public final class StateResetRunner implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public StateResetRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // kind 0 requires that target is a androidx.compose.runtime.MutableState, and any other kind requires a Function1; a
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                    state.setValue(Boolean.FALSE);
                    break;
                }
            default:
                {
                    Function1<FilterEvent.ApplyFilters, Unit> onEvent = (Function1<FilterEvent.ApplyFilters, Unit>) target;
                    // The shared INSTANCE is sent, so each call passes the same event object.
                    FilterEvent.ApplyFilters event = FilterEvent.ApplyFilters.INSTANCE;
                    onEvent.invoke(event);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
