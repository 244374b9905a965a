package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Half-open range [start, end): with start 2 and end 5, three items are reported.
 */
public final class ItemRangeInsertedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int end;
    public final int start;

    public ItemRangeInsertedTask(AssetAdapter adapter2, int i, int i2) {
        this.adapter = adapter2;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void run() {
        this.adapter.notifyItemRangeInserted(this.start, this.end - this.start);
    }
}
