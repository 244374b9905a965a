/*
 * Re-runs ListingForms.ItemNameField with an InputState, a String callback, a retry callback, a
 * modifier and a changed mask captured at construction. When invoked with a Composer, it repeats
 * that call unchanged, so the field can be composed again by itself.
 */
package app.listing2;

import app.sell.listing.InputState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingForms#ItemNameField} を再コンポーズするブロック。
 */
public final class FooterUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final InputState footerState;
    public final Function1<String, Unit> onLoadMore;
    public final Function0<Unit> onRetry;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The mask recorded from the first call. invoke replays it and ignores the Integer it
     * receives.
     */
    public final int changedFlags;

    public FooterUpdater(
            InputState footerState,
            Function1<String, Unit> onLoadMore,
            Function0<Unit> onRetry,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.footerState = footerState;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the replayed call to run instead of skipping. For example, a stored
        // mask of 4 becomes 5 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ListingForms.ItemNameField(footerState, onLoadMore, onRetry, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
