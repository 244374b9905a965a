/*
 * Hosts an ad in a translucent, full-screen dialog with no title bar. When the dialog is attached
 * to a window, it refreshes the controller's layout margins and pushes the current playback
 * position into each ad view that is not null. The back key destroys the ad, except for a rewarded
 * video that has not finished.
 */
package app.ads.overlay;

import android.app.Activity;
import android.app.Dialog;

import ad.controller.AdContainerView;
import ad.controller.AdDisplayController;
import ad.controller.SlotTypeKey;
import crash.CrashReporter;

public final class FullscreenDialog extends Dialog {
    public final AdDisplayController controller;
    public FullscreenDialog(Activity paramActivity, AdDisplayController paramAdDisplayController) {
        super(paramActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.controller = paramAdDisplayController;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdDisplayController localAdDisplayController = this.controller;
        localAdDisplayController.updateLayoutMargins();
        // The position is read once, so the primary and secondary views get the same value.
        int i = localAdDisplayController.playbackController.getPosition();
        AdContainerView containerView;
        if ((containerView = localAdDisplayController.primaryView) != null) {
            containerView.updateProgress(i);
        }
        if ((containerView = localAdDisplayController.secondaryView) != null) {
            containerView.updateProgress(i);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back does not cancel the dialog by itself; for a
        // rewarded video that has not finished, back does nothing.
        AdDisplayController localAdDisplayController = this.controller;
        try {
            SlotTypeKey slotType = localAdDisplayController.adData.slot.type;
            // Rewarded videos can only be closed with back once playback has completed
            if ((slotType != SlotTypeKey.VIDEO_REWARD) || (localAdDisplayController.playbackController.isCompleted())) {
                localAdDisplayController.destroy();
            }
        } catch (Exception localException) {
            localAdDisplayController.settings.reporter.getClass();
            CrashReporter.report(localException);
        }
    }
}
