/*
 * Keeps a single flag word and, when invoked, calls FeedScreenKt.LoadingIndicator with the
 * Composer and that word after bit 1 is set.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls LoadingIndicator again.
 */
public final class FlagsLambda implements Function2 {
    public final int flags;

    public FlagsLambda(int flags) {
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        // The second argument is unboxed with intValue() rather than getClass(), which likewise
        // throws on null; its value is discarded. A stored 0 is sent as updateChangedFlags(1).
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 1 is forced on before updateChangedFlags runs.
        FeedScreenKt.LoadingIndicator(composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
