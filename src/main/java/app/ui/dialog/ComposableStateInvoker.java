/*
 * Re-runs MenuScreensKt.ConfirmationButtons with two stored no-argument callbacks and the saved
 * flags each time invoke is handed a Composer.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableStateInvoker implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> valueProvider;
    public final Function0<Unit> fallbackProvider;
    public final int flags;

    public ComposableStateInvoker(Function0<Unit> valueProvider, Function0<Unit> fallbackProvider, int flags) {
        this.valueProvider = valueProvider;
        this.fallbackProvider = fallbackProvider;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Unboxing via intValue throws on a null Integer; the resulting number is discarded.
        num.intValue();
        // The two callbacks are passed in the same order they were given to the constructor.
        MenuScreensKt.ConfirmationButtons(valueProvider, fallbackProvider, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
