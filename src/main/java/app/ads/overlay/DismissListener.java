/*
 * Destroys the holder's ad controller whenever the dialog is dismissed, so every dismissal path
 * tears the ad down.
 */
package app.ads.overlay;

import android.content.DialogInterface;

import ad.controller.AdDisplayController;
import crash.CrashReporter;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogHolder holder;
    public DismissListener(DialogHolder paramDialogHolder) {
        this.holder = paramDialogHolder;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        AdDisplayController localAdDisplayController = this.holder.controller;
        try {
            localAdDisplayController.destroy();
        } catch (Exception localException) {
            localAdDisplayController.settings.reporter.getClass();
            CrashReporter.report(localException);
        }
    }
}
