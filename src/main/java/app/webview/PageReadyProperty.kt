/*
 * Reads whether the view model has marked its page as ready.
 */
package app.webview

class PageReadyProperty(private val receiver: WebPageViewModel) {
    fun get(): Boolean = receiver.pageReady
}
