/*
 * Passes QR results through QrResultCollector and checks which outcome reaches
 * ScanQRCodeViewModel: the scan result or the error message. Read codes go to
 * viewModel::onQrCodeRead, and rejected codes go to a ScanQRCodeErrorHandler that wraps the same
 * view model.
 */
package app.qr

import android.app.Application
import app.qrscan.QrCodeReaderHolder
import app.ui.scanqr.ScanQRCodeErrorHandler
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scanner.ScannerContext

@RunWith(RobolectricTestRunner::class)
class QrResultCollectorTest {
    private val application = RuntimeEnvironment.getApplication()
    private val scanner = QrScanner(QrCodeReaderHolder(ScannerContext(application)))
    private val viewModel = ScanQRCodeViewModel(application, scanner)
    private val collector = QrResultCollector(scanner, viewModel::onQrCodeRead, ScanQRCodeErrorHandler(viewModel))
    private val results = mutableListOf<String>()

    init {
        // observeForever needs no lifecycle owner, so the observer is active at once and records
        // each rawValue posted.
        viewModel.scanResultData.observeForever { results += it.rawValue }
    }

    @Test
    fun codeOfThePatternIsTheScanResult() = runBlocking {
        // Fifteen copies of "A1" give 30 characters between the "PYP:01/" prefix and the closing
        // semicolon.
        val code = "PYP:01/" + "A1".repeat(15) + ";"
        collector.emit(QrCodeResult(code))
        assertEquals(listOf(code), results)
        assertNull(viewModel.errorMessage.value)
    }

    @Test
    fun otherCodeShowsTheErrorMessageInstead() = runBlocking {
        collector.emit(QrCodeResult("PYP:01/abc;"))
        // Runs any tasks that the error path queued on the main looper before the message is read.
        ShadowLooper.idleMainLooper()
        assertEquals(application.getString(app.R.string.scanqr_error_other), viewModel.errorMessage.value)
        // The rejected code must not reach the scan result observer at all.
        assertEquals(emptyList<String>(), results)
    }
}
