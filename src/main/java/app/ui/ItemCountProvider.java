/*
 * Reports the shop list state's current item count as a boxed Integer, reading it afresh on every
 * call.
 */
package app.ui;

import grids.ShopListState;
import kotlin.jvm.functions.Function0;

public final class ItemCountProvider implements Function0 {
    public final ShopListState state;

    public ItemCountProvider(ShopListState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(state.getItemsState().getCount());
    }
}
