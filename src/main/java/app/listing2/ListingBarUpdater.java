/*
 * Re-runs ListingPriceComponents.FaqItem with a ListingBarState, an action callback, a modifier
 * and a changed mask captured at construction. Each invoke with a Composer repeats that call.
 */
package app.listing2;

import app.sell.listing.ListingBarState;
import jp.co.ixralia.fril.ui.listing.ListingPriceComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingPriceComponents#FaqItem} を再コンポーズするブロック。
 */
public final class ListingBarUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final ListingBarState listingState;
    /**
     * Held as a raw Function1, so the argument type it accepts is not checked here.
     */
    public final Function1 onAction;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The original mask. invoke ignores its own Integer argument and uses this value.
     */
    public final int changedFlags;

    public ListingBarUpdater(
            ListingBarState listingState,
            Function1 onAction,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.listingState = listingState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the call to run. For example, 2 becomes 3 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingPriceComponents.FaqItem(listingState, onAction, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
