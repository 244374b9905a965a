/*
 * Turns scan errors into a localized message that the view model posts for the UI.
 */
package app.ui.scanqr

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import app.qr.InvalidQrException
import logging.Logger

class ScanQRCodeErrorHandler(
    private val viewModel: ScanQRCodeViewModel,
) : (Throwable) -> Unit {
    /**
     * The handling runs in viewModelScope, so it stops if the view model is cleared.
     */
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            // The error is logged before the cancellation check, so cancellations are logged too.
            Logger.logError(error)
            if (error is CancellationException) {
                return@launch
            }
            // postValue is used, so observers get the message on the main thread. Both branches
            // give the same string resource.
            viewModel.errorMessage.postValue(
                when (error) {
                    is InvalidQrException -> {
                        viewModel.getApplication<android.app.Application>().getString(app.R.string.scanqr_error_other)
                    }
                    else -> {
                        viewModel.getApplication<android.app.Application>().getString(app.R.string.scanqr_error_other)
                    }
                }
            )
        }
    }
}
