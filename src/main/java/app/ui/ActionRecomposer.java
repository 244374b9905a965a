/*
 * Re-runs ProductItem for one search result. The constructor captures the item, the click and buy
 * callbacks, the modifier, the icon-label pair and the caller's change flags. Each invoke passes
 * those same values back, together with the composer it is handed. The flags forwarded to
 * ProductItem come from the captured field, not from the second invoke argument.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.itemdetail.SearchResultItem;

public final class ActionRecomposer implements Function2 {
    public final SearchResultItem searchResultItem;
    public final Function0 onClick;
    public final Function1 onBuyClick;
    public final Modifier modifier;
    public final IconLabelPair iconLabelPair;
    /**
     * The change-flag word of the first ProductItem call, kept so that a repeated call can start
     * from the same per-parameter state.
     */
    public final int changed;

    public ActionRecomposer(SearchResultItem searchResultItem, Function0 onClick, Function1 onBuyClick, Modifier modifier, IconLabelPair iconLabelPair, int changed) {
        this.searchResultItem = searchResultItem;
        this.onClick = onClick;
        this.onBuyClick = onBuyClick;
        this.modifier = modifier;
        this.iconLabelPair = iconLabelPair;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        SearchResultItem searchResultItem = this.searchResultItem;
        Function0 onClick = this.onClick;
        Function1 onBuyClick = this.onBuyClick;
        Modifier modifier = this.modifier;
        IconLabelPair iconLabelPair = this.iconLabelPair;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // ORing in 1 sets the force bit, so ProductItem runs its body instead of skipping on
        // unchanged arguments. updateChangedFlags then adjusts the remaining parameter bits for
        // the repeated call.
        ProductItemKt.ProductItem(searchResultItem, onClick, onBuyClick, modifier, iconLabelPair, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
