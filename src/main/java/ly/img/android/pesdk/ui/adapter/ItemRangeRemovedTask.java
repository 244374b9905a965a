/*
 * Runnable that reports a removed block of items to an AssetAdapter. The count is worked out from
 * an exclusive end.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemRangeRemovedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int end;
    public final int start;

    public ItemRangeRemovedTask(AssetAdapter adapter, int start, int end) {
        this.adapter = adapter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        // Start 2 and end 5 report three removed items, at positions 2, 3 and 4.
        this.adapter.notifyItemRangeRemoved(this.start, this.end - this.start);
    }
}
