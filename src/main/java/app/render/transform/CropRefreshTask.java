/*
 * Main-thread runnable that does one thing: it calls notifyUpdate on the OutletAction given at
 * construction.
 */
package app.render.transform;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class CropRefreshTask extends ThreadUtils.MainThreadRunnable {
    public final OutletAction outlet;

    public CropRefreshTask(OutletAction outlet) {
        this.outlet = outlet;
    }

    @Override
    public final void run() {
        OutletAction target = this.outlet;
        target.notifyUpdate();
    }
}
