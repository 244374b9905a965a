/*
 * Captures a list, a selection callback, a modifier and a changed mask. On invoke with a Composer,
 * it reruns SavedSearchComposablesKt.SavedSearchList with them; the second argument is ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemsLambda implements Function2 {
    public final List $items;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final int $$changed;

    public ListItemsLambda(List list, Function1 function1, Modifier modifier, int i) {
        this.$items = list;
        this.$onSelect = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The list is handed over by reference, so the replayed call sees its current contents.
        // The mask gets bit 0 set before updateChangedFlags, and 0 fills the final slot.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        List list = this.$items;
        Function1 function1 = this.$onSelect;
        Modifier modifier = this.$modifier;
        SavedSearchComposablesKt.SavedSearchList(list, function1, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
