/*
 * Main-thread runnable that applies the outlet's state, passing true unless skipUpdate is set or
 * the outlet is disabled; in that case skipUpdate is cleared, and notifyUpdate runs last either
 * way.
 */
package app.render.transform;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class CropUpdateTask extends ThreadUtils.MainThreadRunnable {
    public final OutletAction outlet;

    public CropUpdateTask(OutletAction outlet) {
        this.outlet = outlet;
    }

    @Override
    public final void run() {
        OutletAction target = this.outlet;
        if (!target.skipUpdate && target.enabled) {
            target.applyState(target.enabled, true);
        } else {
            target.skipUpdate = false;
            target.applyState(target.enabled, false);
        }
        target.notifyUpdate();
    }
}
