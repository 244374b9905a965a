/*
 * Keeps the enabled flag, item, click handlers, modifier and changed flags from the first call.
 * Compose can then run SettingsTable.SettingsScreenContent again when the scope recomposes. The
 * Integer passed by Compose is only unboxed, and the stored flags are used instead.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.SnackbarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRowRecompose implements Function2 {
    public final boolean enabled;
    public final SnackbarHelper item;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Modifier modifier;
    /**
     * The changed bitmask from the first call. Only a copy with bit 0 set is passed on, so this
     * field itself never changes.
     */
    public final int changed;

    public ComposableRowRecompose(boolean z, SnackbarHelper snackbarHelper, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.enabled = z;
        this.item = snackbarHelper;
        this.onClick = function1;
        this.onLongClick = function12;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the changed flags to force the call, then passes them through RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 function1 = this.onLongClick;
        Modifier modifier = this.modifier;
        // Arguments are passed in their original order, with the stored onClick before
        // onLongClick, plus a final 0.
        SettingsTable.INSTANCE.SettingsScreenContent(this.enabled, this.item, this.onClick, function1, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
