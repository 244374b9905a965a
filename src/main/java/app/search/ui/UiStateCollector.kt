/*
 * Forwards the view model's screen events to onUiState. collect launches a coroutine in the
 * owner's lifecycleScope that collects only while the owner is STARTED, and lifecycleScope cancels
 * it on destroy.
 */
package app.search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class UiStateCollector(
    private val viewModel: RankingDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onUiState: (RankingDetailScreenEvent) -> Unit,
) {
    fun collect() {
        // receiveAsFlow lets this flow be collected again after each restart. Calling collect
        // twice makes the two collectors split the channel's events rather than both getting each
        // one.
        val flow: Flow<RankingDetailScreenEvent> = this.viewModel.eventChannel.receiveAsFlow()
        this.lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            LifecycleCollectLambda(
                lifecycleOwner = this@UiStateCollector.lifecycleOwner,
                state = Lifecycle.State.STARTED,
                flow = flow,
                onUiState = this@UiStateCollector.onUiState
            ).run()
        }
    }
}
