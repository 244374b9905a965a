/*
 * Runs a camera QR reader as a channel flow and collects its results through QrResultCollector.
 * Every failure goes to the single error handler. scan suspends while collection runs.
 */
package app.qr

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.qrscan.QrCodeReaderHolder
import app.qrscan.QrCodeReaderStarter
import app.ui.scanqr.ScanQRCodeErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

class QrScanner(
    private val qRCodeRepository: QrCodeReaderHolder
) {
    /**
     * Accepts only "PYP:01/", then exactly 30 uppercase letters or digits, then a closing
     * semicolon.
     */
    val pattern = Regex("^PYP:01/[A-Z0-9]{30};$")

    /**
     * Consume QR Code.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun scan(
        lifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        onError: ScanQRCodeErrorHandler,
        onMatch: (QrCodeResult) -> Unit
    ) {
        try {
            channelFlow {
                val starter = QrCodeReaderStarter(qRCodeRepository, lifecycleOwner, previewView)
                starter.invoke(this@channelFlow)
            }.catch {
                // Catches only errors raised upstream by the reader. They are reported here and
                // end the flow without reaching the outer catch.
                onError.invoke(it)
            }.collect(QrResultCollector(this@QrScanner, onMatch, onError))
        } catch (e: CancellationException) {
            // Rethrown so that the caller's coroutine cancels normally instead of being reported
            // as a scan error.
            throw e
        } catch (e: Throwable) {
            // Receives exceptions thrown downstream, such as from onMatch or onError inside the
            // collector.
            onError.invoke(e)
        }
    }
}
