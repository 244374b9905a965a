/*
 * Opens a web view titled with the shipping-method string, pointed at a fixed page path appended
 * to the current server environment's web base URL.
 */
package app.dialog

import android.view.View
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class HelpClickListener(private val fragment: CarriageSelectDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = "${fragment.serverEnvRepository.value.hostEnv.webBaseUrl}/8583"
        val title = fragment.getString(R.string.shipping_method)
        val context = fragment.requireContext()
        fragment.startActivity(WebViewActivity.createIntent(context, url, title))
    }
}
