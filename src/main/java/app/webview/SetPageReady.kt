/*
 * A callback that marks the view model's page as ready.
 */
package app.webview

internal class SetPageReady(private val receiver: WebPageViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.pageReady = true
    }
}
