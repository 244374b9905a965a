package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Half-open range [start, end): with end equal to start, zero items are reported.
 */
public final class ItemRangeRemovedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int end;
    public final int start;

    public ItemRangeRemovedTask(AssetAdapter adapter2, int i, int i2) {
        this.adapter = adapter2;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void run() {
        this.adapter.notifyItemRangeRemoved(this.start, this.end - this.start);
    }
}
