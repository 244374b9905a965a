/*
 * Adapts a ContentCard call into a two-argument function that takes a Composer and an Integer of
 * changed flags. The enabled flag, state and flags it passes are fixed when the object is built.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import O0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final boolean enabled;
    public final a_2 state;
    public final int flags;

    public ComposableInvoker(boolean enabled, a_2 state, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object source, Object changed) {
        Composer composer = (Composer) source;
        ((Integer) changed).intValue();
        boolean enabledFlag = this.enabled;
        // The incoming changed value is unboxed but not used. The stored flags get bit 1 set and
        // pass through updateChangedFlags before ContentCard receives them, so stored flags of 6
        // go in as 7.
        ContentCard.ContentCard(enabledFlag, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
