/*
 * Restart lambda that runs DraftComposablesKt.SelectionOverlay again with the captured boolean
 * whenever Compose recomposes its scope.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentWrapper implements Function2 {
    public final boolean enabled;
    public final int flags;

    public FlagContentWrapper(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The caller's changed argument is ignored. Only the captured flags, with bit 0 set (0
        // becomes 1), go through updateChangedFlags.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        DraftComposablesKt.SelectionOverlay(this.enabled, composer, modifiedFlags);
        return Unit.INSTANCE;
    }
}
