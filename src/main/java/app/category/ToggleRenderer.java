/*
 * Captures a toggle callback, a Modifier and a changed-flags int. Each invocation with a Composer
 * redraws FilterComposablesKt.ClearButton with them; the Integer argument is only cast-checked.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer
implements Function2 {
    public final Function0 onToggle;
    public final Modifier modifier;
    public final int flags;

    public ToggleRenderer(Function0 function0, Modifier modifier, int n) {
        this.onToggle = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Forces bit 0 on the stored flags, e.g. 4 | 1 = 5; the trailing 0 never changes.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterComposablesKt.ClearButton(this.onToggle, this.modifier, composer, n2, 0);
        return Unit.INSTANCE;
    }
}
