/*
 * Recomposition entry for CategoryListContent. It keeps the three click callbacks, the item list,
 * the modifier and the change mask from the original call, and replays them unchanged when Compose
 * restarts that scope.
 */
package app.search.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentWrapper implements Function2 {
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onHeaderClick;
    public final List items;
    public final Modifier modifier;
    public final int flags;

    public ListContentWrapper(Function1 function1, Function1 function12, Function1 function13, List list, Modifier modifier, int i) {
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.onHeaderClick = function13;
        this.items = list;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the replay to run rather than skip, e.g. captured flags 8 become 9
        // before updateChangedFlags adjusts them. The Integer second argument is unboxed and
        // discarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryListContentKt.CategoryListContent(this.onItemClick, this.onItemLongClick, this.onHeaderClick, this.items, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
