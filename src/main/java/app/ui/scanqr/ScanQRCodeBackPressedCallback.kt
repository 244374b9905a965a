package app.ui.scanqr

import analytics.ClickEvent
import androidx.activity.OnBackPressedCallback
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

/**
 * Handles back presses for the QR scan screen and is enabled as soon as it is created. A back
 * press is treated like the header cancel button.
 */
internal class ScanQRCodeBackPressedCallback(
    private val activity: ScanQRCodeActivity,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The click is reported to the navigator and to the tracker before the activity finishes.
        activity.navigator.onItem(ClickEvent.ClickQrcodeScanHeaderCancel)
        activity.eventTracker.logClickQrcodeScanHeaderCancel()
        activity.finish()
    }
}
