/*
 * Re-runs ShippingScreenKt.ShippingRow for one ShippingOption, replaying the section state, item,
 * click callback, modifier and changed mask captured at construction each time it is invoked with
 * a Composer.
 */
package app.listing2;

import app.sell.listing.ShippingInfoState;
import app.sell.listing.ShippingOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ShippingScreenKt#ShippingRow} を再コンポーズするブロック。
 */
public final class ListItemUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final ShippingInfoState sectionState;
    public final ShippingOption item;
    public final Function0<Unit> onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The original call's mask. invoke replays it and ignores its own Integer argument.
     */
    public final int changedFlags;

    public ListItemUpdater(
            ShippingInfoState sectionState,
            ShippingOption item,
            Function0<Unit> onClick,
            androidx.compose.ui.Modifier modifier,
            int changedFlags) {
        this.sectionState = sectionState;
        this.item = item;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the row to run instead of skipping. For example, 6 becomes 7 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The final argument is always the constant 0, not a stored value, so every replay passes
        // zero there.
        ShippingScreenKt.ShippingRow(sectionState, item, onClick, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
