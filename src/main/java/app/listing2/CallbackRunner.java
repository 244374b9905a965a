package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind が 0 なら target の関数を呼び出し、それ以外なら target の状態を false にする。
 */
public final class CallbackRunner implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public CallbackRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // kind 0 requires that target is a Function0, and any other kind requires a androidx.compose.runtime.MutableState; a
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    Function0<Unit> first = (Function0<Unit>) target;
                    first.invoke();
                    break;
                }
            default:
                {
                    // Every nonzero kind takes this branch, including negative values.
                    androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) target;
                    state.setValue(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
