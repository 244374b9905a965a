/*
 * Re-runs ListingForms.DescriptionField with a SearchState, a query callback, a search callback, a
 * modifier and a changed mask captured at construction. Each invoke with a Composer repeats that
 * call.
 */
package app.listing2;

import app.sell.listing.SearchState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingForms#DescriptionField} を再コンポーズするブロック。
 */
public final class SearchBarUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final SearchState searchState;
    public final Function1<String, Unit> onQueryChange;
    public final Function0<Unit> onSearch;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The original mask. invoke replays it and ignores the Integer it is given.
     */
    public final int changedFlags;

    public SearchBarUpdater(
            SearchState searchState,
            Function1<String, Unit> onQueryChange,
            Function0<Unit> onSearch,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.searchState = searchState;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting bit 1 forces the replayed field to run. For example, 6 becomes 7 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingForms.DescriptionField(searchState, onQueryChange, onSearch, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
