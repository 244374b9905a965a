/*
 * Click listener that passes the holder's layout position, read at click time and boxed as an
 * Integer, to the holder's onClick callback. A row that has moved therefore reports its current
 * position.
 */
package app.sell.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StockItemAdapter.ItemViewHolder item;

    public ItemClickListener(StockItemAdapter.ItemViewHolder item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StockItemAdapter.ItemViewHolder itemViewHolder = this.item;
        itemViewHolder.getOnClick().invoke(Integer.valueOf(itemViewHolder.getLayoutPosition()));
    }
}
