/*
 * Recomposition entry for CategorySheet. It captures a column scope, a nullable Integer index,
 * change, submit and cancel callbacks, an item list and a change mask, and replays CategorySheet
 * with exactly those values.
 */
package app.search.ui;

import java.util.List;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchBarContentWrapper implements Function2 {
    public final ColumnScope state;
    public final Integer index;
    public final Function1 onChange;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final List items;
    public final int flags;

    public SearchBarContentWrapper(ColumnScope alertDialogScope, Integer num, Function1 function1, Function0 function0, Function0 function02, List list, int i) {
        this.state = alertDialogScope;
        // Kept boxed, so a null index is preserved and passed through to CategorySheet as null.
        this.index = num;
        this.onChange = function1;
        this.onSubmit = function0;
        this.onCancel = function02;
        this.items = list;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 forces the restarted call to run: with flags 32, the value given to
        // updateChangedFlags is 33. The second invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySheetKt.CategorySheet(this.state, this.index, this.onChange, this.onSubmit, this.onCancel, this.items, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
