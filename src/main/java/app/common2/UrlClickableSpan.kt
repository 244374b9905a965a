/*
 * Clickable span that, when tapped, posts its URL to the listener if one is set.
 */
package app.common2

import android.text.style.ClickableSpan
import android.view.View

internal class UrlClickableSpan(
    private val listener: MessageSink?,
    val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener?.post(url)
    }
}
