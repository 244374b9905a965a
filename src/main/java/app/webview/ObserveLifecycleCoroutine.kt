/*
 * Starts lifecycle-aware handling of the view model's commands. The events channel is read as a
 * flow and collected in a coroutine launched on the lifecycle owner's lifecycleScope, which runs
 * only while the owner is at least STARTED.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

internal class ObserveLifecycleCoroutine(
    val owner: WebPageViewModel,
    val lifecycleOwner: LifecycleOwner,
    val collector: (WebViewCommand) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The view model's commands, received as a flow that is collected.
        val flow: Flow<WebViewCommand> = owner.events.receiveAsFlow()
        val minActiveState = Lifecycle.State.STARTED
        // invoke returns as soon as the launch is made. Collection then lasts until lifecycleScope
        // is cancelled when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            LifecycleCollectCoroutine(
                lifecycleOwner,
                minActiveState,
                flow,
                collector,
            ).invoke(this)
        }
    }
}
