/*
 * Recomposition entry for showSizeDialog. It captures the column scope, a MutableOrderedSet, a
 * two-argument action, three no-argument callbacks and a change mask, and replays showSizeDialog
 * with them when the scope restarts.
 */
package app.search.ui;

import app.common2.MutableOrderedSet;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFooterContentWrapper implements Function2 {
    public final ColumnScope state;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function2 onAction;
    public final MutableOrderedSet owner;
    public final int flags;

    /**
     * Parameters arrive as scope, set, action and then the three Function0 callbacks, which become
     * onFirst, onSecond and onThird in that order. invoke passes them to showSizeDialog in the
     * same order, so swapping two callbacks here swaps them in the dialog call.
     */
    public SearchFooterContentWrapper(ColumnScope alertDialogScope, MutableOrderedSet mutableOrderedSet, Function2 function2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.state = alertDialogScope;
        this.owner = mutableOrderedSet;
        this.onAction = function2;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced so the replay is not skipped, e.g. flags 64 become 65 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SizeDialogsKt.showSizeDialog(this.state, this.owner, this.onAction, this.onFirst, this.onSecond, this.onThird, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
