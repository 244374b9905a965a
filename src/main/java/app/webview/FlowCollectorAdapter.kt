/*
 * Turns a plain callback into a FlowCollector, passing each emitted command straight to it.
 */
package app.webview

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter<T>(
    val collector: (WebViewCommand) -> Unit,
) : FlowCollector<WebViewCommand> {
    override suspend fun emit(value: WebViewCommand) {
        collector(value)
    }
}
