/*
 * Re-runs ViewUtils.ResultItem with a header state, a tap callback, a modifier and a changed mask
 * captured at construction. When invoked with a Composer, it repeats that exact call.
 */
package app.listing2;

import app.sell.listing.ItemStates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#ResultItem} を再コンポーズするブロック。
 */
public final class HeaderContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final ItemStates.HeaderState headerState;
    public final Function0<Unit> onTap;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The first call's mask. invoke uses it in place of the Integer argument it receives.
     */
    public final int changedFlags;

    public HeaderContentUpdater(
            ItemStates.HeaderState headerState,
            Function0<Unit> onTap,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.headerState = headerState;
        this.onTap = onTap;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 marks the call as forced so the item recomposes rather than skipping. For
        // example, 8 becomes 9 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ViewUtils.ResultItem(headerState, onTap, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
