/*
 * Static setter that stores the given AlertListener in the activity's webViewGA4EventRepository
 * field, overwriting any earlier value.
 */
package app.webview.di;

import app.webview.model.AlertListener;
import jp.co.ixralia.fril.ui.webview.IdentificationActivity;

public final class IdentificationActivityInjectHelper {

    public static void injectWebViewGA4EventRepository(IdentificationActivity identificationActivity, AlertListener alertListener) {
        identificationActivity.webViewGA4EventRepository = alertListener;
    }
}
