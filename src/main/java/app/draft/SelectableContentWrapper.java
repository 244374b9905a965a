/*
 * Restart lambda for DraftComposablesKt.DraftDialogScreen. It holds a selection callback, a
 * modifier and a DraftsViewModel, and passes them back along with two ints whenever Compose
 * recomposes its scope.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableContentWrapper implements Function2 {
    public final Function1 onSelect;
    public final Modifier modifier;
    public final DraftsViewModel state;
    public final int startIndex;
    public final int endIndex;

    public SelectableContentWrapper(Function1 onSelect, Modifier modifier, DraftsViewModel state, int startIndex, int endIndex) {
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed flags are derived from startIndex, because there is no flags field. Bit 0 is
        // set before updateChangedFlags (0 becomes 1), and endIndex goes after the composer
        // unchanged.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.startIndex | 1));

        DraftsViewModel state1 = this.state;
        int endIndex1 = this.endIndex;

        DraftComposablesKt.DraftDialogScreen(this.onSelect, this.modifier, state1, composer, modifiedFlags, endIndex1);
        return Unit.INSTANCE;
    }
}
