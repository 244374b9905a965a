/*
 * Static setters that store a ServerEnvHeaderProvider and an AlertListener in a
 * WithdrawalActivity; each assigns its argument unchanged, null included, and neither depends on
 * the other.
 */
package app.webview.di;

import app.host.config.ServerEnvHeaderProvider;
import app.webview.model.AlertListener;

import jp.co.ixralia.fril.ui.webview.WithdrawalActivity;

public final class WithdrawalFieldInjector {
    public static void injectServerEnvRepository(WithdrawalActivity activity, ServerEnvHeaderProvider repository) {
        activity.serverEnvRepository = repository;
    }

    public static void injectWebViewGA4EventRepository(WithdrawalActivity activity, AlertListener repository) {
        activity.webViewGA4EventRepository = repository;
    }
}
