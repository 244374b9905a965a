/*
 * Opens the first-listing delivery-method guide, built from the web base URL read at tap time, in
 * WebViewActivity under the first-listing title.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.view.View
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class WebGuideClickListener(private val fragment: SelectDeliveryMethodDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = "${fragment.serverEnvRepository.value.hostEnv.webBaseUrl}/guide/first/delivery_method"
        val title = fragment.getString(R.string.first_listing)
        fragment.startActivity(WebViewActivity.createIntent(fragment.requireContext(), url, title))
    }
}
