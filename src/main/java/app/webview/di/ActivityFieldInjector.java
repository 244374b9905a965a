/*
 * Static setters that write dependencies straight into fields of PhotoPickerDialogFragment and
 * ScanQRCodeActivity, one field per call. None returns a value or checks its argument, so a null
 * passed in is stored as is. The calls can run in any order because none of them reads another
 * field.
 */
package app.webview.di;

import analytics.TrackingCallback;
import analytics.Tracker;

import usecase.DecidePhotoWalkthroughUseCase;
import app.garravio.TemporaryImageRepository;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity;
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment;

/**
 * Field injection for PhotoPickerDialogFragment and ScanQRCodeActivity.
 */
public final class ActivityFieldInjector {

    // --- PhotoPickerDialogFragment fields ---

    public static void injectTemporaryImageRepository(PhotoPickerDialogFragment activity, TemporaryImageRepository repo) {
        activity.temporaryImageRepository = repo;
    }

    public static void injectImageHelper(PhotoPickerDialogFragment activity, DecidePhotoWalkthroughUseCase uc) {
        activity.decidePhotoWalkthroughUseCase = uc;
    }

    // --- ScanQRCodeActivity fields ---

    public static void injectNavigator(ScanQRCodeActivity activity, TrackingCallback callback) {
        activity.navigator = callback;
    }

    public static void injectEventTracker(ScanQRCodeActivity activity, Tracker tracker) {
        activity.eventTracker = tracker;
    }
}
