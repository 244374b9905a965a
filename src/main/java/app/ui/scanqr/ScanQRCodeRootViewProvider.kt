/*
 * Gets the data binding for the scan screen's root layout.
 */
package app.ui.scanqr

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import app.binding.QrCodeBaseBinding
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

internal class ScanQRCodeRootViewProvider(
    private val activity: ScanQRCodeActivity,
) : () -> QrCodeBaseBinding {
    override fun invoke(): QrCodeBaseBinding {
        // Binds the first child of the activity's content view
        val view = (activity.findViewById<View>(android.R.id.content) as ViewGroup)[0]

        // The non-null assertion throws if that view is not a QrCodeBaseBinding layout root.
        return DataBindingUtil.bind<QrCodeBaseBinding>(view)!!
    }
}
