/*
 * Holds the arguments of one ProfileFormKtKt.ActionButton call and replays it each time invoke
 * gets a Composer; invoke's second argument is ignored.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier textFieldColors;
    /**
     * Changed-flags mask recorded with the original call; it is normalized again on every replay
     * rather than once here.
     */
    public final int changed;

    public ActionWrapper(final Function0 onPrimary, final Function0 onSecondary, final Modifier textFieldColors, final int changed) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.textFieldColors = textFieldColors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Setting bit 0x1 before updateChangedFlags marks the replay as forced, so ActionButton
        // runs its body instead of skipping when the arguments are unchanged.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final Function0 onSecondary = this.onSecondary;
        final Modifier textFieldColors = this.textFieldColors;
        // The trailing 0 is the defaults mask, so no parameter falls back to its default and all
        // three stored values are used.
        ProfileFormKtKt.ActionButton(this.onPrimary, onSecondary, textFieldColors, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
