package common.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass whose constructors pass the given looper, and the optional callback, straight
 * to Handler.
 */
public class MainLooperHandler extends Handler {
   public MainLooperHandler(Looper looper) {
     super(looper);
      Looper mainLooper = Looper.getMainLooper();
   }

   public MainLooperHandler(Looper looper, Callback callback) {
     super(looper, callback);
   }
}
