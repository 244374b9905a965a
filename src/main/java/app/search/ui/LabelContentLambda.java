/*
 * Restart lambda that lets Compose re-run SearchConditionDialogs.showConditionDetails for one
 * captured ReadOnlySearchFilterMap and modifier.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class LabelContentLambda implements Function2 {
    /**
     * The map shown by the condition details; the same instance is passed on every restart.
     */
    public final ReadOnlySearchFilterMap $label;
    public final int $$changed;
    public final Modifier $modifier;

    public LabelContentLambda(ReadOnlySearchFilterMap readOnlySearchFilterMap, Modifier modifier, int $changed) {
        this.$label = readOnlySearchFilterMap;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 forces showConditionDetails to execute on restart; the captured mask passes
        // through updateChangedFlags before use.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SearchConditionDialogs.showConditionDetails(this.$label, this.$modifier, $composer, $force);
        return Unit.INSTANCE;
    }
}
