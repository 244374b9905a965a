/*
 * Callback that writes false into a captured Compose MutableState; since it writes the same value
 * each time, repeated calls have the same effect as one.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class ResetStateAction implements Function0 {
    public final /* synthetic */ MutableState state;

    public /* synthetic */ ResetStateAction(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
