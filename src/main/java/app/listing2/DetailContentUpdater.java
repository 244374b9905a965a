/*
 * Re-runs ViewUtils.KatabanResultItem with arguments captured at construction: a detail state,
 * three callbacks, a modifier and a changed mask. When it is invoked with a Composer, it replays
 * that exact call, so the item can be composed again on its own without its caller.
 */
package app.listing2;

import app.sell.listing.ItemStates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#KatabanResultItem} を再コンポーズするブロック。
 */
public final class DetailContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final ItemStates.DetailState detailState;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onDelete;
    public final Function0<Unit> onShare;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The changed mask from the original call. invoke uses this value and ignores the Integer it
     * is given.
     */
    public final int changedFlags;

    public DetailContentUpdater(
            ItemStates.DetailState detailState,
            Function0<Unit> onEdit,
            Function0<Unit> onDelete,
            Function0<Unit> onShare,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.detailState = detailState;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 sets the lowest bit, which Compose reads as a forced call so the composable
        // runs instead of skipping. For example, a stored mask of 6 becomes 7 before
        // updateChangedFlags normalises it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ViewUtils.KatabanResultItem(
                detailState, onEdit, onDelete, onShare, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
