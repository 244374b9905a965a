/*
 * A Handler bound to a given Looper, with or without a message Callback.
 */
package app.ipc.features;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
        // The returned main Looper is not stored or used.
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
