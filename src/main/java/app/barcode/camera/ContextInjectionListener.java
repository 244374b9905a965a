/*
 * Runs once when the activity's context becomes available and marks the activity injected, so
 * later context events do nothing.
 */
package app.barcode.camera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.co.ixralia.fril.ui.barcode.ScanBarcodeActivity;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final BarcodeScanActivityBase activity;

    public ContextInjectionListener(BarcodeScanActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BarcodeScanActivityBase base = this.activity;
        if (!base.injected) {
            base.injected = true;
            // Reading the component creates the component manager through obtainComponentManager.
            // Each cast throws ClassCastException if the component or the activity is not of that
            // type.
            OutletAction outlet = (OutletAction) base.generatedComponent();
            ScanBarcodeActivity scanActivity = (ScanBarcodeActivity) base;
            outlet.getClass();
        }
    }
}
