/*
 * Forwards each posted URL to onAction, wrapped as ReviewSection.WebUrlLink.
 */
package app.review

import app.common2.MessageSink

class LinkClickListener(val onAction: Function1<ReviewSection, Unit>) : MessageSink {

    override fun post(url: String) {
        this.onAction.invoke(ReviewSection.WebUrlLink(url))
    }
}
