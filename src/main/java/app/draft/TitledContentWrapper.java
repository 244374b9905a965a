/*
 * Restart lambda for DraftComposablesKt.DraftItemRow that replays the captured title, subtitle,
 * index and modifier each time Compose invokes it with a Composer.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final int index;
    public final Modifier modifier;
    public final int flags;

    public TitledContentWrapper(String title, String subtitle, int index, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so 10 becomes 11. The
        // changed argument is unboxed but not used.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        int index1 = this.index;
        Modifier modifier1 = this.modifier;

        DraftComposablesKt.DraftItemRow(this.title, this.subtitle, index1, modifier1, composer, modifiedFlags);
        return Unit.INSTANCE;
    }
}
