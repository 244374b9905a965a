/*
 * Restarts one of two composables picked by variant. It passes the captured modifier and forced
 * change flags, plus the composer given to invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.selector.SelectorListKt;

public final class DualRecomposer implements Function2 {
    // Selects which composable is restarted: 0 for FullWidthBar, otherwise SelectorHint.
    public final int variant;
    public final int changed;
    public final Modifier modifier;

    /**
     * The constructor takes changed before variant, unlike the field order. Swapping the two ints
     * still compiles but restarts the wrong composable with the wrong flags.
     */
    public DualRecomposer(int changed, int variant, Modifier modifier) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (variant) {
            case 0:
                // Both branches build their flags the same way: bit 0 is set to force the call,
                // then updateChangedFlags adjusts the rest.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FullWidthBarSpec.FullWidthBar(this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // SelectorHint takes an extra defaults mask, passed as 0 so none of its parameters
                // fall back to a default.
                SelectorListKt.SelectorHint(this.modifier, composer, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
