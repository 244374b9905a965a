/*
 * Re-runs ViewUtils.IconLabelButton with an f1.d_2 value, an item index, a click callback, a
 * modifier and a changed mask captured at construction. Each invoke with a Composer repeats that
 * exact call.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#IconLabelButton} を再コンポーズするブロック。
 */
public final class PanelContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final f1.d_2 viewModel;
    public final int itemIndex;
    public final Function0<Unit> onItemClick;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The mask from the original call. invoke uses it and disregards its own Integer argument.
     */
    public final int changedFlags;

    public PanelContentUpdater(
            f1.d_2 viewModel,
            int itemIndex,
            Function0<Unit> onItemClick,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.viewModel = viewModel;
        this.itemIndex = itemIndex;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // ORing in 1 forces the replayed button to run. For example, 4 becomes 5 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ViewUtils.IconLabelButton(
                viewModel, itemIndex, onItemClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
