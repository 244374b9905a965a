/*
 * Restart lambda that runs DraftDialogsKt.showConfirmDialog again with the two callbacks, content
 * action, modifier and flags captured at creation. It has the same shape as the edit-delete
 * wrapper and differs only in which dialog composable it calls.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeadingContentWrapper implements Function2 {
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    public LeadingContentWrapper(Function0 leading, Function0 trailing, Function0 content, Modifier modifier, int flags) {
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The changed value from Compose is unboxed and ignored. The stored flags with bit 0 set,
        // for example 2 becoming 3, are what updateChangedFlags receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        Function0 content1 = this.content;
        Modifier modifier1 = this.modifier;

        DraftDialogsKt.showConfirmDialog(this.leading, this.trailing, content1, modifier1, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
