/*
 * Runs the QR reader only while the activity is at least started.
 */
package app.ui.scanqr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

internal suspend fun ScanQRCodeActivity.startPreview() {
    // The scan block restarts each time the activity reaches STARTED and is cancelled when it
    // stops, with a new error handler each time.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.qrCodeReader.scan(
            this@startPreview,
            binding.cameraLayout.previewView,
            ScanQRCodeErrorHandler(viewModel),
            viewModel::onQrCodeRead
        )
    }
}
