/*
 * Collects events only while the owner's lifecycle is at least the given state. repeatOnLifecycle
 * starts a fresh FlowCollectLambda each time that state is reached and cancels it when the
 * lifecycle drops below it.
 */
package app.search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda(
    val lifecycleOwner: LifecycleOwner,
    val state: Lifecycle.State,
    val flow: Flow<RankingDetailScreenEvent>,
    val onUiState: (RankingDetailScreenEvent) -> Unit,
) {
    suspend fun run() {
        val lifecycle = this.lifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(this.state) {
            FlowCollectLambda(this@LifecycleCollectLambda.flow, this@LifecycleCollectLambda.onUiState).run()
        }
    }
}
