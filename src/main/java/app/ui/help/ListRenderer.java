/*
 * Holds an item list, an enabled flag, a LazyListState, an item-click callback and a changed-flags
 * int. Each invocation with a Composer renders HelpComposablesKt.HelpItemList from them.
 */
package app.ui.help;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

public final class ListRenderer
implements Function2 {
    public final boolean enabled;
    public final Function1 onItemClick;
    public final LazyListState state;
    public final List items;
    public final int flags;

    /**
     * The constructor takes flags first and enabled last, unlike the HelpItemList order of items,
     * enabled, state, callback.
     */
    public ListRenderer(int n, List list, Function1 function1, LazyListState listState, boolean bl) {
        this.items = list;
        this.enabled = bl;
        this.state = listState;
        this.onItemClick = function1;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // The unboxed Integer is replaced by the stored flags with bit 0 set, e.g. 4 | 1 = 5.
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HelpComposablesKt.HelpItemList(this.items, this.enabled, this.state, this.onItemClick, composer, n);
        return Unit.INSTANCE;
    }
}
