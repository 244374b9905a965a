/*
 * When the view is clicked, opens an FAQ page in WebViewActivity, building the URL from the
 * fragment's injected server environment host and a fixed path, and titles it with the FAQ
 * navigation string.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.view.View
import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class WebViewClickListener(private val fragment: SelectPurchaseRequestDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = "${fragment.serverEnvRepository.value.hostEnv.faqBaseUrl}/7611"

        fragment.startActivity(
            WebViewActivity.IntentFactory.createIntent(
                context = fragment.requireContext(),
                initialUrl = url,
                title = fragment.getString(R.string.navigation_title_faq),
            ),
        )
    }
}
