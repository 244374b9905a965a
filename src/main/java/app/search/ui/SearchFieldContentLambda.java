/*
 * Restart lambda for ProductListComposablesKt.ProductItem, with the same argument order as
 * SearchBarContentLambda; it captures the item scope, result item, click and query-change
 * callbacks, modifier and colours so one row can be recomposed on its own.
 */
package app.search.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.itemdetail.SearchResultItem;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContentLambda implements Function2 {
    public final IconLabelPair $colors;
    public final SearchResultItem $controller;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function1 $onQueryChange;
    public final int $$changed;
    /**
     * Typed LazyItemScope; it is given first to ProductItem as the row's item scope.
     */
    public final LazyItemScope $state;

    public SearchFieldContentLambda(LazyItemScope state, SearchResultItem controller, Function0 onClick, Function1 onQueryChange, Modifier modifier, IconLabelPair colors, int changed) {
        this.$state = state;
        this.$controller = controller;
        this.$onClick = onClick;
        this.$onQueryChange = onQueryChange;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Forcing bit 0 makes ProductItem run rather than skip when this scope restarts;
        // updateChangedFlags adjusts the rest of the captured mask.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductListComposablesKt.ProductItem(this.$state, this.$controller, this.$onClick, this.$onQueryChange, this.$modifier, this.$colors, $composer, $force);
        return Unit.INSTANCE;
    }
}
