/*
 * Captures a CategoryWithParents row, a click callback, a Modifier and a changed-flags int. When
 * invoked with a Composer it renders them through FilterComposablesKt.SuggestionItem. The Integer
 * argument is only checked by a cast that throws on null.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.itemdetail.CategoryWithParents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowRenderer
implements Function2 {
    public final CategoryWithParents row;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public RowRenderer(CategoryWithParents categoryWithParents, Function0 function0, Modifier modifier, int n) {
        this.row = categoryWithParents;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // Bit 0 is forced on before updateChangedFlags, e.g. 12 | 1 = 13; the final 0 is constant.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterComposablesKt.SuggestionItem(this.row, this.onClick, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
