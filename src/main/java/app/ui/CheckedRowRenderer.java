/*
 * Replays a ModalSheetKt.Scrim call with the long value, click callback and enabled flag captured
 * at construction, once per invocation with a Composer. The passed-in change value is ignored, and
 * the stored flags with bit 0 set are normalised and used instead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckedRowRenderer implements Function2 {
    /**
     * Passed straight through as Scrim's first argument.
     */
    public final long value;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;

    public CheckedRowRenderer(long value, Function0 onClick, boolean enabled, int changedFlags) {
        this.value = value;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ModalSheetKt.Scrim(this.value, this.onClick, this.enabled, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
