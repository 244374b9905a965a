/*
 * Static setters that store a ServerEnvHeaderProvider and an AlertListener in an
 * RCashWebViewActivity's fields; each assigns its argument unchanged, and they may run in either
 * order.
 */
package app.webview.di;

import app.host.config.ServerEnvHeaderProvider;
import app.webview.model.AlertListener;

import jp.co.ixralia.fril.ui.webview.RCashWebViewActivity;

public final class RCashFieldInjector {
    public static void injectServerEnvRepository(RCashWebViewActivity activity, ServerEnvHeaderProvider repository) {
        activity.serverEnvRepository = repository;
    }

    public static void injectWebViewGA4EventRepository(RCashWebViewActivity activity, AlertListener repository) {
        activity.webViewGA4EventRepository = repository;
    }
}
