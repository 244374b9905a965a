/*
 * Sends each scanned result one of two ways. Text matching the scanner's pattern goes to onMatch.
 * Any other text reports an InvalidQrException to the error handler.
 */
package app.qr

import app.ui.scanqr.ScanQRCodeErrorHandler
import kotlinx.coroutines.flow.FlowCollector

internal class QrResultCollector(
    private val scanner: QrScanner, // Only used to access the Regex pattern
    private val onMatch: (QrCodeResult) -> Unit,
    private val onMismatch: ScanQRCodeErrorHandler
) : FlowCollector<QrCodeResult> {

    override suspend fun emit(value: QrCodeResult) {
        // The pattern is anchored with ^ and $, so containsMatchIn here requires the whole raw
        // value to match.
        if (scanner.pattern.containsMatchIn(value.rawValue)) {
            onMatch.invoke(value)
        } else {
            onMismatch.invoke(InvalidQrException())
        }
    }
}
