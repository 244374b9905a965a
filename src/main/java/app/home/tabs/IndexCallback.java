/*
 * Calls the Function1 held in a Compose State with a fixed index. It reads the State on each call,
 * so the most recently stored callback receives the index.
 */
package app.home.tabs;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function0 {
    public final State state;
    public final int index;

    public IndexCallback(int index, State state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Reads TimelinePager's static value before the stored callback gets the index.
        float dividerWidth = TimelinePagerKt.getDividerWidth();
        ((Function1) state.getValue()).invoke(index);
        return Unit.INSTANCE;
    }
}
