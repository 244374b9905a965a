/*
 * Captures a Category, a click callback, a Modifier and a changed-flags int. Each invocation with
 * a Composer redraws them through FilterComposablesKt.CategoryItem. The Integer argument is only
 * cast-checked.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.itemdetail.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRenderer
implements Function2 {
    public final Category item;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ItemRenderer(Category category, Function0 function0, Modifier modifier, int n) {
        this.item = category;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // Bit 0 of flags is forced on, e.g. 2 | 1 = 3, then adjusted by updateChangedFlags; the
        // trailing 0 is always passed.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterComposablesKt.CategoryItem(this.item, this.onClick, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
