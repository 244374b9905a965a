/*
 * Runnable that tells an AssetAdapter that one item at position was removed. It calls
 * notifyItemRangeRemoved with a count of one.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemRemovedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int position;

    public ItemRemovedTask(AssetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        this.adapter.notifyItemRangeRemoved(this.position, 1);
    }
}
