/*
 * Turns MessageSink posts into ProfileAction.WebUrlLinkClicked events that carry the posted url to
 * onUrlClick.
 */
package jp.co.ixralia.fril.ui.profile

import app.common2.MessageSink

class UrlClickListener(
    private val onUrlClick: (ProfileAction) -> Unit,
): MessageSink {
    override fun post(url: String) {
        onUrlClick.invoke(ProfileAction.WebUrlLinkClicked(url))
    }
}
