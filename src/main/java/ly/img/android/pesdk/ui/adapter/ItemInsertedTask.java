/*
 * Runnable that tells an AssetAdapter that one item was inserted at position. It calls
 * notifyItemRangeInserted with a count of one.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemInsertedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int position;

    public ItemInsertedTask(AssetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        this.adapter.notifyItemRangeInserted(this.position, 1);
    }
}
