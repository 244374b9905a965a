/*
 * Binder interface with one method, call, which takes no arguments and may throw RemoteException.
 */
package ads.settings;

import android.os.IInterface;
import android.os.RemoteException;

public interface SimpleCallback extends IInterface {
    void call() throws RemoteException;
}
