/*
 * Shares out the list view's unused length to the SpaceFillItem entries of an AssetAdapter. It
 * adds up the fillers' multipliers as a weight total and takes the view's height when the list is
 * vertical, or its width otherwise. From that it subtracts the measured size of each attached
 * child that is not a filler. It then stores the remainder and the weight total on every filler
 * and pushes each one through updateItem. A null item list makes the run do nothing.
 */
package ly.img.android.pesdk.ui.adapter;

import android.view.View;

import java.util.List;

import ui.items.SpaceFillItem;

public final class LayoutSizeUpdater implements Runnable {
    public final AssetAdapter adapter;

    public LayoutSizeUpdater(AssetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        AssetAdapter assetAdapter = this.adapter;
        List dataSource = assetAdapter.items;
        if (dataSource != null) {
            // Counts fillers across the whole data list, including ones that are not attached now.
            int weightSum = 0;
            for (AdapterItem checkItem : (List<AdapterItem>) dataSource) {
                if (checkItem instanceof SpaceFillItem) {
                    weightSum += ((SpaceFillItem) checkItem).multiplier;
                }
            }
            // The axis follows isVertical, so a horizontal list measures widths throughout.
            int totalSize = assetAdapter.isVertical ? assetAdapter.listView.getHeight() : assetAdapter.listView.getWidth();
            int size = 0;
            for (int i = 0; i < assetAdapter.listView.getChildCount(); i++) {
                View childAt = assetAdapter.listView.getChildAt(i);
                if (childAt != null && !(((AssetAdapter.ItemViewHolder) assetAdapter.listView.getChildViewHolder(childAt)).item instanceof SpaceFillItem)) {
                    // Subtracts every child that is attached now, except the fillers, whose own
                    // earlier size is what is shared out. The remainder is what is left after the
                    // visible children.
                    totalSize -= assetAdapter.isVertical ? childAt.getMeasuredHeight() : childAt.getMeasuredWidth();
                }
            }
            // Children can be larger than the view. For a 500 px view with 620 px of children,
            // -120 is clamped to 0, so no filler gets a negative size.
            int max = Math.max(totalSize, 0);
            while (true) {
                int i2 = size;
                if (i2 < dataSource.size()) {
                    AdapterItem adapterItem = (AdapterItem) dataSource.get(i2);
                    if (adapterItem instanceof SpaceFillItem) {
                        SpaceFillItem spaceFillItem = (SpaceFillItem) adapterItem;
                        // Each filler gets the same remainder and the same total. With multipliers
                        // 1 and 3 and 400 px left, both store baseSize 400 and divisor 4.
                        spaceFillItem.baseSize = max;
                        spaceFillItem.divisor = weightSum;
                        // Without this call, the adapter is not told that the filler's sizes
                        // changed.
                        assetAdapter.updateItem(spaceFillItem);
                    }
                    size = i2 + 1;
                } else {
                    return;
                }
            }
        }
    }
}
