/*
 * Restart lambda for ProductListComposablesKt.ProductItemDetailed: it stores the lazy item scope,
 * result item, two callbacks, modifier and colour pair so Compose can recompose one detailed
 * product row without rerunning its parent list.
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

public final class SearchBarContentLambda implements Function2 {
    public final IconLabelPair $colors;
    public final SearchResultItem $controller;
    public final Modifier $modifier;
    public final Function0 $onBoard;
    public final Function1 $onChange;
    public final int $$changed;
    /**
     * Typed LazyItemScope; it is passed first to ProductItemDetailed as the row's item scope.
     */
    public final LazyItemScope $viewModelState;

    public SearchBarContentLambda(LazyItemScope viewModelState, SearchResultItem controller, Function0 onBoard, Function1 onChange, Modifier modifier, IconLabelPair colors, int changed) {
        this.$viewModelState = viewModelState;
        this.$controller = controller;
        this.$onBoard = onBoard;
        this.$onChange = onChange;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 forces ProductItemDetailed to run on restart instead of skipping;
        // updateChangedFlags adapts the remaining captured bits before the call.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductListComposablesKt.ProductItemDetailed(this.$viewModelState, this.$controller, this.$onBoard, this.$onChange, this.$modifier, this.$colors, $composer, $force);
        return Unit.INSTANCE;
    }
}
