/*
 * Collects the command flow only while the lifecycle is at least minActiveState. repeatOnLifecycle
 * cancels the collection when the state drops below that level and starts a fresh
 * FlowCollectCoroutine when it is reached again.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollectCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val minActiveState: Lifecycle.State,
    val flow: Flow<WebViewCommand>,
    val collector: (WebViewCommand) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            FlowCollectCoroutine(flow, collector).invoke(this)
        }
    }
}
