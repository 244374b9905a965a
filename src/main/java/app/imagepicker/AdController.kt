/*
 * Forwards a link and its title to the item list's in-app web view.
 */
package app.imagepicker

import app.messaging.UiString

class AdController(private val receiver: ItemListViewModel) : (String, UiString) -> Unit {
    override fun invoke(url: String, title: UiString) {
        receiver.openInAppWebView(url, title)
    }
}
