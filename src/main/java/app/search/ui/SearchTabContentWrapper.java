/*
 * Recomposition entry for ItemEditDialogContent. It captures the column scope, a
 * MutableOrderedSet, a two-argument tab callback, two no-argument callbacks and a change mask, and
 * replays ItemEditDialogContent with them when the scope restarts.
 */
package app.search.ui;

import app.common2.MutableOrderedSet;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchTabContentWrapper implements Function2 {
    public final ColumnScope state;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function2 onTab;
    public final MutableOrderedSet owner;
    public final int flags;

    /**
     * The set and the tab callback come before the two Function0 callbacks, matching the order in
     * which invoke forwards them.
     */
    public SearchTabContentWrapper(ColumnScope alertDialogScope, MutableOrderedSet mutableOrderedSet, Function2 function2, Function0 function0, Function0 function02, int i) {
        this.state = alertDialogScope;
        this.owner = mutableOrderedSet;
        this.onTab = function2;
        this.onFirst = function0;
        this.onSecond = function02;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced, e.g. flags 4 become 5 before updateChangedFlags. The second invoke
        // argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ItemEditDialogKt.ItemEditDialogContent(this.state, this.owner, this.onTab, this.onFirst, this.onSecond, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
