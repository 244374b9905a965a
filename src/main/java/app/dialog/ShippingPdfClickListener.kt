/*
 * Opens the shipping-method list at a fixed path under the current web base URL, in whatever app
 * handles ACTION_VIEW.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View

class ShippingPdfClickListener(private val fragment: SelectDeliveryMethodDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
            val url = fragment.serverEnvRepository.value.hostEnv.webBaseUrl.plus("/assets/pdf/shipping_method_list.png")
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                fragment.startActivity(this)
            }
    }
}
