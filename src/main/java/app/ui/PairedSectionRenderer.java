/*
 * Captures the arguments of one ComponentsKt.ContentCard call and replays it when invoked with a
 * Composer. The modifier, leading and trailing three-argument content, enabled flag and
 * two-argument content pass through unchanged. The first flag word gets bit 0 set and is
 * normalised, while the second is passed as stored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairedSectionRenderer implements Function2 {
    public final Modifier modifier;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final boolean enabled;
    public final Function2 shape;
    public final int changedFlags;
    public final int extraFlags;

    public PairedSectionRenderer(Modifier modifier, Function3 leadingContent, Function3 trailingContent, boolean enabled, Function2 shape, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is discarded, and only the captured flags matter.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 shape = this.shape;
        int extraFlags = this.extraFlags;
        ComponentsKt.ContentCard(this.modifier, this.leadingContent, this.trailingContent, this.enabled, shape, (Composer) composerArg, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
