/*
 * Restart lambda that re-runs ProductListComposablesKt.AdBanner with the captured AdView and
 * visibility flag whenever Compose recomposes that banner's scope.
 */
package app.search.ui;

import t6.AdView;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final boolean $isVisible;
    public final AdView $state;
    public final int $$changed;

    public FlaggedContentLambda(AdView state, boolean isVisible, int changed) {
        this.$state = state;
        this.$isVisible = isVisible;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 of the changed mask is forced on so AdBanner executes instead of skipping;
        // updateChangedFlags adapts the captured mask first.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductListComposablesKt.AdBanner(this.$state, this.$isVisible, $composer, $force);
        return Unit.INSTANCE;
    }
}
