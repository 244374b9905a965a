package app.review

import links.ActionHandler

class LinkClickListener(val onAction: Function1<ReviewSection, Unit>) : ActionHandler {

    override fun post(url: String) {
        // Every clicked link becomes a WebUrlLink section carrying its url and is passed to
        // onAction.
        this.onAction.invoke(ReviewSection.WebUrlLink(url))
    }
}
