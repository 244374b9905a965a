/*
 * Ignores which link annotation was clicked and always passes one fixed policy page URL to the
 * callback.
 */
package app.campaign

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class PolicyLinkClickListener(private val callback: (String) -> Unit) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        val url = "https://marketplace.example/ts/official/officialshopguide/guideTerms/policy_superkangen/"
        callback(url)
    }
}
