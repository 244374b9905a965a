/*
 * A Runnable that opens one connection to a fixed endpoint, sending the app's package name as the
 * id query parameter, then connects and disconnects without reading a response. The connection is
 * wrapped by Firebase Performance's instrument so that library's network monitoring records the
 * request. IO and malformed-URL errors are printed, not rethrown.
 */
package ly.img.android;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class PackagePingTask implements Runnable {
    public final Context context;

    public PackagePingTask(Context context2) {
        this.context = context2;
    }

    @Override
    public final void run() {
        try {
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL("https://img.ly/haveaniceday?id=".concat(String.valueOf(this.context.getPackageName()))).openConnection());
            try {
                connection.connect();
            } finally {
                // The finally block still disconnects when connect() throws.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
