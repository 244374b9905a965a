/*
 * Restart lambda that re-invokes ProductListComposablesKt.ProductDetails with the captured result
 * item and modifier when Compose recomposes that section.
 */
package app.search.ui;

import app.itemdetail.SearchResultItem;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    public final SearchResultItem $controller;
    public final int $$changed;
    public final Modifier $modifier;

    public ToolbarContentLambda(SearchResultItem controller, Modifier modifier, int changed) {
        this.$controller = controller;
        this.$modifier = modifier;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 of the captured mask is forced on so ProductDetails runs; updateChangedFlags
        // prepares the mask first.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductListComposablesKt.ProductDetails(this.$controller, this.$modifier, $composer, $force);
        return Unit.INSTANCE;
    }
}
