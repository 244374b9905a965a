/*
 * Re-runs ListingPriceComponents.PriceTextField with the filter state, select and clear callbacks,
 * modifier, k0.n_2 value and changed mask captured at construction. When invoked with a Composer,
 * it repeats that same call, so this block can be composed again without the code that first built
 * it.
 */
package app.listing2;

import app.sell.listing.FilterKind;
import app.sell.listing.FilterState;
import jp.co.ixralia.fril.ui.listing.ListingPriceComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingPriceComponents#PriceTextField} を再コンポーズするブロック。
 */
public final class FilterBarUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final FilterState filterState;
    public final Function1<FilterKind, Unit> onSelect;
    public final Function1<FilterKind, Unit> onClear;
    public final androidx.compose.ui.d_2 modifier;
    public final k0.n_2 scrollState;
    /**
     * The changed mask of the original call. invoke replays this value instead of using its own
     * Integer argument.
     */
    public final int changedFlags;

    public FilterBarUpdater(
            FilterState filterState,
            Function1<FilterKind, Unit> onSelect,
            Function1<FilterKind, Unit> onClear,
            androidx.compose.ui.d_2 modifier,
            k0.n_2 scrollState,
            int changedFlags) {
        this.filterState = filterState;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting bit 1 marks the replayed call as forced so it is not skipped. A stored mask of 0
        // becomes 1 before updateChangedFlags adjusts it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingPriceComponents.PriceTextField(
                filterState, onSelect, onClear, modifier, scrollState, composer, flags);
        return Unit.INSTANCE;
    }
}
