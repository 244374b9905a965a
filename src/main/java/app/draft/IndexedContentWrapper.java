/*
 * Restart lambda for DraftDialogsKt.showDialogButtons. Each time Compose invokes it, it builds the
 * flag word from a captured int and forwards the two callbacks, the modifier and a second int
 * unchanged.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedContentWrapper implements Function2 {
    public final Function0 leading;
    public final Function0 trailing;
    public final Modifier modifier;
    public final int startIndex;
    public final int endIndex;

    public IndexedContentWrapper(Function0 leading, Function0 trailing, Modifier modifier, int startIndex, int endIndex) {
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed flags come from startIndex, since this class has no flags field. Bit 0 is
        // forced on before updateChangedFlags, so startIndex 4 becomes 5, and the incoming changed
        // value is discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags((this.startIndex | 1));

        Modifier modifier1 = this.modifier;
        int endIndex1 = this.endIndex;

        // endIndex is passed as the final argument, after the composer and the computed flags.
        DraftDialogsKt.showDialogButtons(this.leading, this.trailing, modifier1, composer, changedFlags, endIndex1);
        return Unit.INSTANCE;
    }
}
