/*
 * Tells whether the shop list's last loaded item lies within offset items of the end of its total
 * count.
 */
package app.ui;

import grids.ShopListItem;
import grids.ShopListState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LastIndexBeyondCheck implements Function0 {
    public final ShopListState state;
    public final int offset;

    public LastIndexBeyondCheck(ShopListState state, int offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        ShopListItem shopListItem = (ShopListItem) CollectionsKt.lastOrNull(state.getItemsState().getItems());
        // Empty items give true. With a count of 20 and an offset of 3 the threshold is 16, so
        // index 16 or higher returns true and 15 returns false.
        return shopListItem == null || shopListItem.getIndex() >= (state.getItemsState().getCount() - 1) - offset;
    }
}
