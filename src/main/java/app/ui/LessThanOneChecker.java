/*
 * Reports whether the observed progress state is still below 1.0 on each call, reading the state
 * value as a Number; for example 0.99 gives true and 1.0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class LessThanOneChecker implements Function0 {
    public final State progress;

    public LessThanOneChecker(State progress) {
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        return (Boolean) (((Number) this.progress.getValue()).floatValue() < 1.0f);
    }
}
