/*
 * Captures the arguments of one ComponentsKt.LabelledText call and replays it with a Composer on
 * each invoke. The label, modifier, two content lambdas and enabled flag pass through unchanged;
 * the first flag word is rebuilt with bit 0 set and the second is passed as stored.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledSectionRenderer implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function2 content;
    public final Function2 trailingContent;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public LabeledSectionRenderer(String label, Modifier modifier, Function2 content, Function2 trailingContent, boolean enabled, int changedFlags, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean enabled = this.enabled;
        int extraFlags = this.extraFlags;
        // Uses the local composer cast at the top, the same object as composerArg.
        ComponentsKt.LabelledText(this.label, this.modifier, this.content, this.trailingContent, enabled, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
