/*
 * Re-runs StatusLabelKt.StatusLabel with an enabled flag, a modifier, a TextStyle and two masks
 * captured at construction. Each invoke with a Composer repeats that call.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link StatusLabelKt#StatusLabel} を再コンポーズするブロック。
 */
public final class ToggleContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle style;
    public final int changedFlags;
    /**
     * Passed to StatusLabel as stored, without updateChangedFlags.
     */
    public final int extraFlags;

    public ToggleContentUpdater(
            boolean enabled,
            androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.text.TextStyle style,
            int changedFlags,
            int extraFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Only changedFlags gets the forced bit. For example, 4 becomes 5 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StatusLabelKt.StatusLabel(enabled, modifier, style, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
