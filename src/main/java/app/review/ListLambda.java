/*
 * Restart callback that reruns ResultScreens.showItemList with the captured list and change
 * callback; the boxed int argument is unboxed and ignored.
 */
package app.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final List $items;
    public final Function1 $onChange;
    public final int $$changed;

    /**
     * The flags are the middle constructor argument, between the list and the callback.
     */
    public ListLambda(List list, int i, Function1 function1) {
        this.$items = list;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before normalization. For stored flags 0, this passes
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ResultScreens.showItemList(this.$items, this.$onChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
