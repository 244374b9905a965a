/*
 * Runnable that reports a block of inserted items to an AssetAdapter. The span runs from start and
 * stops just before end.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemRangeInsertedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int end;
    public final int start;

    public ItemRangeInsertedTask(AssetAdapter adapter, int start, int end) {
        this.adapter = adapter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        // The end is exclusive. With start 3 and end 7, the count is 4, covering positions 3 to 6.
        this.adapter.notifyItemRangeInserted(this.start, this.end - this.start);
    }
}
