package app.sell.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a click on a group header to the adapter's group toggle, passing the header's position
 * at the moment of the click.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final StockItemAdapter.GroupViewHolder holder;
    public final Function1<Integer, Unit> action;

    public PositionClickListener(Function1<Integer, Unit> action, StockItemAdapter.GroupViewHolder holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> stockGroupToggle = this.action;
        StockItemAdapter.GroupViewHolder groupViewHolder = this.holder;
        // Reading the position here rather than in the constructor keeps it correct after rows
        // above are inserted or removed.
        stockGroupToggle.invoke(Integer.valueOf(groupViewHolder.getLayoutPosition()));
    }
}
