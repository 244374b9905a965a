/*
 * Collects the command flow and hands each WebViewCommand to the collector through
 * FlowCollectorAdapter, until the flow completes or the coroutine is cancelled.
 */
package app.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectCoroutine(
    val flow: Flow<WebViewCommand>,
    val collector: (WebViewCommand) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(FlowCollectorAdapter<WebViewCommand>(collector))
    }
}
