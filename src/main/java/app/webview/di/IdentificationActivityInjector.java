/*
 * Interface with one method that receives an IdentificationActivity to inject.
 */
package app.webview.di;

import jp.co.ixralia.fril.ui.webview.IdentificationActivity;

public interface IdentificationActivityInjector {
    void injectIdentificationActivity(IdentificationActivity identificationActivity);
}
