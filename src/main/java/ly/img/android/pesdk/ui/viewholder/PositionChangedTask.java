/*
 * Main-thread runnable that tells the given color view holder its position changed.
 */
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class PositionChangedTask extends ThreadUtils.MainThreadRunnable {

    public final ColorViewHolder holder;

    public PositionChangedTask(ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onPositionChanged();
    }
}
