package app.scanqr;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity;

/**
 * Entry point through which the generated component injects fields into ScanQRCodeActivity.
 */
public interface ScanQrActivityInjector {
    void injectScanQRCodeActivity(ScanQRCodeActivity scanQRCodeActivity);
}
