/*
 * Holds the arguments of one SelectionDialogsKt.ViewModelDialog call so Compose can replay it on
 * recomposition. invoke casts the first argument to the Composer and ignores the second. It then
 * forwards the saved click callback, modifier, host, Function3 and boolean.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchToggleWrapper implements Function2 {
    public final BrandSearchHost state;
    public final Function3 enabled;
    public final boolean flags;
    /**
     * Changed flags of the original call, re-encoded with bit 0 set in invoke; the boolean field
     * flags is a separate argument passed as is.
     */
    public final int changed;
    public final Function0 onClick;
    public final Modifier modifier;

    public SearchToggleWrapper(Function0 onClick, Modifier modifier, BrandSearchHost state, Function3 enabled, boolean flags, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SelectionDialogsKt.ViewModelDialog(this.onClick, this.modifier, this.state, this.enabled, this.flags, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
