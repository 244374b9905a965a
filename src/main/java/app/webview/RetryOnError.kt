/*
 * A callback that re-checks the network and reloads only when the screen shows Error.
 */
package app.webview

internal class RetryOnError(private val receiver: WebPageViewModel) : Function0<Unit> {
    override fun invoke() {
        if (receiver.state.getStatus() == EntrySetView.Error) {
            receiver.refreshNetworkState()
        }
    }
}
