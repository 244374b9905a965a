/*
 * Re-runs ListingComponentsKt.LabeledRow with the label, value, single-line flag, click callback,
 * modifier, enabled flag and two masks captured at construction. When invoked with a Composer, it
 * repeats that call unchanged.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingComponents#LabeledRow} を再コンポーズするブロック。
 */
public final class LabeledFieldUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String label;
    public final String value;
    public final boolean singleLine;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed to LabeledRow exactly as stored. Unlike changedFlags, it does not go through
     * updateChangedFlags.
     */
    public final int extraFlags;

    public LabeledFieldUpdater(
            String label,
            String value,
            boolean singleLine,
            Function0<Unit> onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            int changedFlags,
            int extraFlags) {
        this.label = label;
        this.value = value;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Only changedFlags gets the forced bit. For example, a stored 16 becomes 17 before
        // updateChangedFlags.
        int cf = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // label and value are both Strings, so swapping them still compiles; the order must follow
        // LabeledRow's parameters.
        ListingComponentsKt.LabeledRow(label, value, singleLine, onClick, modifier, enabled, composer, cf, extraFlags);
        return Unit.INSTANCE;
    }
}
