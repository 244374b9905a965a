package cache;

import android.webkit.WebSettings;

import client.ClientFactory;

/**
 * Reads, off the main thread, the device value that is slow to read the first time: the default
 * user agent of the system WebView.
 */
public final class CacheWarmer {
    public static volatile String userAgent;

    private CacheWarmer() {
    }

    public static void start() {
        ClientFactory factory = ClientFactory.instance;
        if (factory != null && factory.application != null) {
            userAgent = WebSettings.getDefaultUserAgent(factory.application);
        }
    }
}
