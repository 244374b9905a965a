/*
 * Started by AdDisplayController.closeAd. Each run checks whether a process named after the app's
 * package has foreground importance; if so it reposts itself on the owner's handler, otherwise it
 * calls destroy. A null process list also leads to destroy.
 */
package ad.controller;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

// Re-checks every 200 ms while the app is in the foreground; destroys the display once it is not.
public final class ForegroundWaitTask extends SafeTask {
    public final AdDisplayController owner;
    public int attempts;

    public ForegroundWaitTask(AdDisplayController manager) {
        owner = manager;
        attempts = 0;
    }

    @Override
    public final void doWork() {
        // Stops after 26 checks without destroying: runs 1 to 26 see attempts 0 to 25, so about 5
        // seconds of polling, and the 27th run returns here.
        if (attempts++ > 25L) return;

        AdDisplayController owner = this.owner;

        Context context = owner.activity;
        final List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes == null) {
            owner.destroy();
            return;
        }

        boolean appInFront = false;
        String packageName = context.getPackageName();

        Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo process = iterator.next();
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                appInFront = true;
                break;
            }
        }

        if (appInFront) owner.handler.postDelayed(this, 200L);
        else owner.destroy();
    }
}
