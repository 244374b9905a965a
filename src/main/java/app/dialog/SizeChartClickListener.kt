/*
 * Opens a page under the web base URL, read at tap time, in the in-app WebViewActivity, titled
 * with the size-selection header string.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.view.View
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class SizeChartClickListener(private val fragment: SelectDeliveryMethodDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = "${fragment.serverEnvRepository.value.hostEnv.webBaseUrl}/5255"
        val title = fragment.getString(R.string.sell_text_review_select_size_page_header)
        fragment.startActivity(WebViewActivity.createIntent(fragment.requireContext(), url, title))
    }
}
