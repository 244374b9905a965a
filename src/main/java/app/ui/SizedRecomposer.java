/*
 * Re-invokes FullWidthBarWithModifier with the captured modifier, the forced change word and the
 * defaults mask, plus the composer from invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedRecomposer implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * changed comes before defaults. Both are ints, so passing them in the wrong order still
     * compiles.
     */
    public SizedRecomposer(int changed, int defaults, Modifier modifier) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        FullWidthBarSpec.FullWidthBarWithModifier(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
