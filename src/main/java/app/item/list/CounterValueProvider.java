/*
 * Each call reads the current value of the captured state's t and returns its int part, boxed as
 * an Integer.
 */
package app.item.list;

import kotlin.jvm.functions.Function0;

public final class CounterValueProvider implements Function0 {
    public final p0.b_2 state;

    public CounterValueProvider(p0.b_2 state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Assumes t holds a Number. Any other type throws ClassCastException.
        return Integer.valueOf(((Number) this.state.t.getValue()).intValue());
    }
}
