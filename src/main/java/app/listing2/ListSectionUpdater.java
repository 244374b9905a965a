/*
 * Re-runs ShippingScreenKt.ShippingList with the section state, a header click callback, an item
 * selection callback, a modifier and a changed mask captured at construction. Each invoke with a
 * Composer repeats the call, so the list can be composed again by itself.
 */
package app.listing2;

import app.sell.listing.ShippingInfoState;
import app.sell.listing.ShippingOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ShippingScreenKt#ShippingList} を再コンポーズするブロック。
 */
public final class ListSectionUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final ShippingInfoState sectionState;
    public final Function0<Unit> onHeaderClick;
    public final Function1<ShippingOption, Unit> onItemSelect;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The mask recorded at the first call. invoke uses it instead of the Integer argument passed
     * in.
     */
    public final int changedFlags;

    public ListSectionUpdater(
            ShippingInfoState sectionState,
            Function0<Unit> onHeaderClick,
            Function1<ShippingOption, Unit> onItemSelect,
            androidx.compose.ui.Modifier modifier,
            int changedFlags) {
        this.sectionState = sectionState;
        this.onHeaderClick = onHeaderClick;
        this.onItemSelect = onItemSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting bit 1 forces the replayed list to run. For example, a stored 10 becomes 11
        // before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ShippingScreenKt.ShippingList(
                sectionState, onHeaderClick, onItemSelect, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
