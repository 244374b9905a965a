package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry that calls showAnimatedItem again with the same section and three callbacks.
 */
public final class FilterContentWrapper implements Function2 {
    public final ItemSection state;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onClear;
    public final int flags;

    public FilterContentWrapper(ItemSection itemSection, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.state = itemSection;
        this.onAdd = function1;
        this.onRemove = function12;
        this.onClear = function13;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always ORed in before the flags are passed to updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryListContentKt.CategoryListItem(this.state, this.onAdd, this.onRemove, this.onClear, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
