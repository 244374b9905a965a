/*
 * Runs one of two callbacks chosen by kind: kind 0 passes a taken photo file, as a file Uri, to
 * the picker fragment's listener, while any other kind expects a Boolean for the QR scan screen.
 */
package app.webview.di

import android.net.Uri
import java.io.File
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity
import androidx.lifecycle.lifecycleScope
import app.ui.scanqr.startPreview
import kotlinx.coroutines.launch

class ActionFunction(private val kind: Int, private val owner: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhotoPickerDialogFragment
                fragment.listener?.onPictureTaken(Uri.fromFile(p1 as File))
            }
            else -> {
                // Only true starts the preview, and it runs in the activity's lifecycle scope, so
                // it is cancelled along with that lifecycle.
                if (p1 as Boolean) {
                    val activity = owner as ScanQRCodeActivity
                    activity.lifecycleScope.launch {
                        activity.startPreview()
                    }
                }
            }
        }
    }
}
