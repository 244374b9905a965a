/*
 * Captures a back callback, a menu callback, a Modifier, a SelectRootCategoryViewModel and a
 * changed-flags int. Each invocation with a Composer hands them to
 * CategoryScreenKt.CategoryDialog. The Integer argument is only checked by its cast.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarRenderer
implements Function2 {
    public final Modifier modifier;
    public final SelectRootCategoryViewModel style;
    public final Function1 onMenu;
    public final Function0 onBack;
    public final int flags;

    public ToolbarRenderer(Function0 function0, Function1 function1, Modifier modifier, SelectRootCategoryViewModel selectRootCategoryViewModel, int n) {
        this.onBack = function0;
        this.onMenu = function1;
        this.modifier = modifier;
        this.style = selectRootCategoryViewModel;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // object2 is reused for the view model and cast back at the call, so the incoming Integer
        // is never read.
        object2 = this.style;
        // Bit 0 is forced on before updateChangedFlags, e.g. 14 | 1 = 15.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryScreenKt.CategoryDialog(this.onBack, this.onMenu, modifier, (SelectRootCategoryViewModel)object2, composer, n2, 0);
        return Unit.INSTANCE;
    }
}
