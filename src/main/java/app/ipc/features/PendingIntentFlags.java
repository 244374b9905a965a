/*
 * Gives the PendingIntent flag that requests a mutable intent on this device, or 0 where no such
 * flag exists.
 */
package app.ipc.features;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    /**
     * OR this into PendingIntent flags. On API below 31 it is 0, so it adds nothing.
     */
    public static final int mutableFlag;

    static {
        // PendingIntent.FLAG_MUTABLE exists from API 31 on
        mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
