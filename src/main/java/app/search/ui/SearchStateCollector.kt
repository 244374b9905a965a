/*
 * Reloads search results whenever a DeleteItem event arrives while the activity's lifecycle is at
 * least the given state.
 */
package app.search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import editevents.EditEvent
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import kotlinx.coroutines.flow.Flow

/**
 * ライフサイクルが指定状態にある間だけ検索イベントを収集し、
 * 削除イベントを受け取ったら検索結果を再読み込みする。
 */
internal class SearchStateCollector(
    private val activity: SearchResultActivity,
    private val lifecycleState: Lifecycle.State,
    private val searchFlow: Flow<EditEvent>,
    private val contextActivity: SearchResultActivity,
) {
    suspend fun collectSearchState() {
        // Suspends until the lifecycle is destroyed, cancelling collection when it drops below the
        // state and restarting it when the state is reached again.
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            // Events other than DeleteItem are ignored.
            searchFlow.collect { editEvent ->
                if (editEvent is EditEvent.DeleteItem) {
                    val target = contextActivity.viewModel
                    val state = target.uiState
                    state.refreshing.value = true
                    target.restartLoad()
                    state.setDirty(false)
                    target.loadResultScreen()
                }
            }
        }
    }
}
