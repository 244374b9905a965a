/*
 * Turns a callback argument into an outcome by kind: kind 0 forwards a taken photo file to the
 * picker's listener as a file Uri, and any other kind treats the argument as a scanned QR code and
 * returns its raw text to whoever started the scan activity.
 */
package app.webview.di

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import app.qr.QrCodeResult
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

class ResultFunction(private val kind: Int, private val owner: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhotoPickerDialogFragment
                fragment.listener?.onPictureTaken(Uri.fromFile(p1 as File))
            }
            else -> {
                val activity = owner as ScanQRCodeActivity
                val barcode = p1 as QrCodeResult
                val applicationContext = activity.applicationContext
                val value: String = barcode.rawValue
                val transactionScreenIntent = Intent(applicationContext, TransactionActivity::class.java)
                // The scanned text travels under the qrcode_raw_value extra key.
                transactionScreenIntent.putExtra("qrcode_raw_value", value)
                // RESULT_OK marks success, and finishing hands the Intent back to the
                // launching screen.
                activity.setResult(Activity.RESULT_OK, transactionScreenIntent)
                activity.finish()
            }
        }
    }
}
