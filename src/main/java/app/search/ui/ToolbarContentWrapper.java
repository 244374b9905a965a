/*
 * Recomposition entry for BrandFilter. It captures the column scope, a MutableOrderedSet, a
 * two-argument callback, two no-argument callbacks, a list and a change mask, and replays
 * BrandFilter with them when the scope restarts.
 */
package app.search.ui;

import java.util.List;

import app.common2.MutableOrderedSet;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarContentWrapper implements Function2 {
    public final ColumnScope state;
    public final Function0 onBack;
    public final Function0 onFilter;
    public final Function2 onSortChange;
    public final MutableOrderedSet sortOrder;
    public final List filters;
    public final int flags;

    /**
     * function0 is stored as onBack and function02 as onFilter, and invoke passes them in that
     * order. The constructor's callback order is therefore the order BrandFilter receives them.
     */
    public ToolbarContentWrapper(ColumnScope alertDialogScope, MutableOrderedSet mutableOrderedSet, Function2 function2, Function0 function0, Function0 function02, List list, int i) {
        this.state = alertDialogScope;
        this.sortOrder = mutableOrderedSet;
        this.onSortChange = function2;
        this.onBack = function0;
        this.onFilter = function02;
        this.filters = list;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced so the replay is not skipped, e.g. flags 8 become 9 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        List list = this.filters;
        BrandFilterKt.BrandFilter(this.state, this.sortOrder, this.onSortChange, this.onBack, this.onFilter, list, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
