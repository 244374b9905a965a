/*
 * Static helpers of two sorts: lazy getters for four process-wide singletons and setters that each
 * write one dependency into a WebViewFragment field. Each getter builds its singleton at most once
 * under a class lock. The main-handler singleton wraps a Handler bound to the main looper, so work
 * posted through it runs on the UI thread. findMatchingValue maps a zero-based index to a value
 * from a fixed table, with a fallback.
 */
package app.webview.di;

import analytics.TrackingCallback;
import analytics.Tracker;
import analytics.Analytics;

import android.os.Handler;
import android.os.Looper;

import app.deeplink.UriRouter;
import app.deeplink.handler.EnvUriHandler;
import app.deeplink.handler.PayAppLauncher;
import app.host.config.ServerEnvHeaderProvider;
import app.singleton.MainHandlerHolder;
import app.singleton.MainHandlerSingleton;
import app.singleton.SingletonA;
import app.singleton.SingletonB;
import app.singleton.SingletonD;
import user.UserRegistry;
import registration.AuthHeaderProvider;

import jp.co.ixralia.fril.ui.webview.WebViewFragment;

public class InjectionHelpers {

    public static SingletonA getSingletonA() {
        // Fast path: once the instance is set, it is returned without taking the lock.
        if (SingletonA.instance != null) {
            return SingletonA.instance;
        }
        // Locking on the class and re-checking inside means two threads that both saw null still
        // construct only one instance.
        synchronized (SingletonA.class) {
            if (SingletonA.instance == null) {
                SingletonA.instance = new SingletonA();
            }
        }
        return SingletonA.instance;
    }

    public static SingletonB getSingletonB() {
        if (SingletonB.instance != null) {
            return SingletonB.instance;
        }
        synchronized (SingletonB.class) {
            if (SingletonB.instance == null) {
                SingletonB.instance = new SingletonB();
            }
        }
        return SingletonB.instance;
    }

    // --- WebViewFragment field injection ---

    public static void injectWebViewAuthorizationRepository(WebViewFragment fragment, AuthHeaderProvider repo) {
        // Each setter below stores its argument unchanged, null included, and reads no other
        // field, so the setters can be called in any order.
        fragment.webViewAuthorizationRepository = repo;
    }

    public static void injectTrackingCallback(WebViewFragment fragment, TrackingCallback callback) {
        fragment.trackingCallback = callback;
    }

    public static void injectServerEnvRepository(WebViewFragment fragment, ServerEnvHeaderProvider repo) {
        fragment.serverEnvRepository = repo;
    }

    public static void injectEnvUriHandler(WebViewFragment fragment, EnvUriHandler handler) {
        fragment.envUriHandler = handler;
    }

    public static void injectPayAppLauncher(WebViewFragment fragment, PayAppLauncher launcher) {
        fragment.payAppLauncher = launcher;
    }

    public static void injectUriRouter(WebViewFragment fragment, UriRouter router) {
        fragment.uriRouter = router;
    }

    public static void injectGa4Tracker(WebViewFragment fragment, Analytics actions) {
        fragment.ga4Tracker = actions;
    }

    public static void injectKarteTracker(WebViewFragment fragment, Tracker tracker) {
        fragment.karteTracker = tracker;
    }

    public static void injectUserRegistry(WebViewFragment fragment, UserRegistry registry) {
        fragment.userRegistry = registry;
    }

    public static SingletonD getSingletonD() {
        if (SingletonD.instance != null) {
            return SingletonD.instance;
        }
        synchronized (SingletonD.class) {
            if (SingletonD.instance == null) {
                SingletonD.instance = new SingletonD();
            }
        }
        return SingletonD.instance;
    }

    // Singleton wrapping a Handler on the main looper
    public static MainHandlerSingleton getMainHandlerSingleton() {
        if (MainHandlerHolder.instance != null) {
            return MainHandlerHolder.instance;
        }
        synchronized (MainHandlerHolder.class) {
            if (MainHandlerHolder.instance == null) {
                // Binding the Handler to the main looper explicitly lets this work even when it is
                // first requested from a background thread that has no looper.
                MainHandlerHolder.instance = new MainHandlerSingleton(
                        new Handler(Looper.getMainLooper()));
            }
        }
        return MainHandlerHolder.instance;
    }

    /**
     * The one-based values searched by findMatchingValue; the first entry also serves as the
     * fallback.
     */
    private static final int[] VALUES = {1, 2, 3};

    public static int findMatchingValue(int input) {
        // Example: input 1 matches candidate 2 because 2 - 1 == 1, while input 5 or -1 matches
        // nothing and falls through to VALUES[0], which is 1.
        for (int candidate : VALUES) {
            // Maps a zero-based index to its one-based value
            if (candidate - 1 == input) return candidate;
        }
        return VALUES[0];
    }
}
