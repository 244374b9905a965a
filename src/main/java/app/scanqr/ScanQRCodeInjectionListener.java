/*
 * Once the activity's context is available, this fills in the activity's fields. The held
 * activity's generated component is cast to ScanQrActivityInjector and injects the activity as a
 * ScanQRCodeActivity.
 */
package app.scanqr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity;

public final class ScanQRCodeInjectionListener implements OnContextAvailableListener {
    public final ScanQRCodeBaseActivity activity;

    public ScanQRCodeInjectionListener(ScanQRCodeBaseActivity source) {
        this.activity = source;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ScanQRCodeBaseActivity owner = this.activity;
        // Injection must run once only for the same activity.
        if (!owner.injected) {
            // The flag is set before injecting, so any later callback for this activity returns
            // early.
            owner.injected = true;
            ((ScanQrActivityInjector) owner.generatedComponent()).injectScanQRCodeActivity((ScanQRCodeActivity) owner);
        }
    }
}
