/*
 * Handles leaving the scan screen. It closes the view model's karteTracker, records a BACK event
 * with a SUCCESS result, and then sends Dismissed on the command channel.
 */
package app.barcode.camera;

import analytics.ExhibitBarcodeEvent;
import analytics.ResultType;

import jp.co.ixralia.fril.ui.barcode.BarcodeScanResultStatus;
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanCloseAction implements Function0 {
    public final BarcodeScanViewModel scanController;

    public ScanCloseAction(BarcodeScanViewModel barcodeScanViewModel) {
        this.scanController = barcodeScanViewModel;
    }

    @Override
    public final Object invoke() {
        BarcodeScanViewModel controller = this.scanController;
        controller.karteTracker.close();
        controller.trackScanResult(ExhibitBarcodeEvent.BACK, ResultType.SUCCESS);
        BarcodeScanResultStatus.Dismissed dismissed = BarcodeScanResultStatus.Dismissed.INSTANCE;
        // Dismissed is a single shared instance, so every close sends the same object.
        controller.commandChannel.t(dismissed);
        return Unit.INSTANCE;
    }
}
