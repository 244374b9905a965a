/*
 * Runnable that tells an AssetAdapter that the item at position changed. It calls
 * notifyItemRangeChanged with a count of one and a null payload.
 */
package ly.img.android.pesdk.ui.adapter;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ItemChangedTask extends ThreadUtils.MainThreadRunnable {
    public final AssetAdapter adapter;
    public final int position;

    public ItemChangedTask(AssetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // A null payload makes the change a full rebind rather than a partial update.
        this.adapter.notifyItemRangeChanged(this.position, 1, null);
    }
}
