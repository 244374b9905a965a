/*
 * Restart lambda for DraftComposablesKt.MessageDialog. It stores a title string, an action, a
 * PagerState, a value-change callback and a modifier, and forwards them in that order each time
 * Compose invokes it with a Composer.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

public final class TitledActionContentWrapper implements Function2 {
    public final String title;
    public final Function0 action;
    /**
     * Holds a PagerState, which is passed unchanged as MessageDialog's third argument.
     */
    public final PagerState colors;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int flags;

    public TitledActionContentWrapper(String title, Function0 action, PagerState colors, Function1 onValueChange, Modifier modifier, int flags) {
        this.title = title;
        this.action = action;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The caller's changed value is unboxed and ignored. The stored flags with bit 0 forced
        // on, for example 4 becoming 5, are adjusted by updateChangedFlags.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        Function1 onValueChange1 = this.onValueChange;
        Modifier modifier1 = this.modifier;

        DraftComposablesKt.MessageDialog(this.title, this.action, this.colors, onValueChange1, modifier1, composer, modifiedFlags);
        return Unit.INSTANCE;
    }
}
