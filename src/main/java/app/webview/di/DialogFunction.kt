/*
 * Handles one callback argument by kind: kind 0 passes a taken photo file, as a file Uri, to the
 * picker fragment's listener, and any other kind reacts to an event from the QR scan view model.
 */
package app.webview.di

import android.net.Uri
import java.io.File
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel
import com.google.android.gms.common.GoogleApiAvailability

class DialogFunction(private val kind: Int, private val owner: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhotoPickerDialogFragment
                fragment.listener?.onPictureTaken(Uri.fromFile(p1 as File))
            }
            else -> {
                val event = p1 as ScanQRCodeViewModel.UiEvent
                // Only ShowGoogleApiAvailability is acted on, by showing the Play services error
                // dialog for its code; other events are ignored, and a null dialog shows nothing.
                when (event) {
                    is ScanQRCodeViewModel.UiEvent.ShowGoogleApiAvailability -> GoogleApiAvailability.getInstance()
                        .getErrorDialog(owner as ScanQRCodeActivity, event.code, 3)?.show()
                }
            }
        }
    }
}
