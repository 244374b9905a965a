/*
 * Keeps a header callback, a click callback, an item list and a changed-flags int. Each invocation
 * with a Composer renders CategorySearchKtKt.CategoryPickerDialog from them.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListBlockRenderer
implements Function2 {
    public final Function1 onClick;
    public final List items;
    public final Function0 header;
    public final int flags;

    public ListBlockRenderer(Function0 function0, Function1 function1, List list, int n) {
        this.header = function0;
        this.onClick = function1;
        this.items = list;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // The unboxed Integer is overwritten at once; only the stored flags, with bit 0 forced on
        // (e.g. 4 | 1 = 5), reach the dialog.
        n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySearchKtKt.CategoryPickerDialog(this.header, this.onClick, this.items, composer, n);
        return Unit.INSTANCE;
    }
}
