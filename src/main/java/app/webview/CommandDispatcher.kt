/*
 * Forwards the url of each load-url command to the callback given at construction.
 */
package app.webview

class CommandDispatcher(private val callback: (String) -> Unit) : (WebViewCommand) -> Unit {
    override fun invoke(event: WebViewCommand) {
        when (event) {
            is WebViewCommand.LoadUrlCommand -> callback(event.url)
        }
    }
}
