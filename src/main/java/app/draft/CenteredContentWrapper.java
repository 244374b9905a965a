/*
 * Restart lambda for a composable. When Compose calls it with a Composer, it runs
 * DraftDialogsKt.showEditDeleteDialog again with the two callbacks, content action, modifier and
 * flags captured at creation, so the dialog recomposes with the arguments it was first given.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CenteredContentWrapper implements Function2 {
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 content;
    public final Modifier modifier;
    public final int flags;

    public CenteredContentWrapper(Function0 leading, Function0 trailing, Function0 content, Modifier modifier, int flags) {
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
        // The changed value passed in is unboxed and dropped. Instead, the stored flags with bit 0
        // forced on go through updateChangedFlags; for example, flags 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        Function0 content1 = this.content;
        Modifier modifier1 = this.modifier;

        DraftDialogsKt.showEditDeleteDialog(this.leading, this.trailing, content1, modifier1, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
