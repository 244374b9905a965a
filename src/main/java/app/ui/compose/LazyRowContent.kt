package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyRowのコンテンツを構築するために使用されるラムダ
 * @param state リストの状態(データの状態)
 * @param onAction ユーザーアクションの通知を行うコールバック
 */
internal class LazyRowContent(
    private val state: ListState,
    private val onAction: (ListAction) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Key and contentType read state.events by index, so the list and count must describe the same
     * snapshot.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = state.events.size,
            key = ItemAtIndexLambda(ListLambdaDispatcher(0), state.events),
            contentType = ItemPlaceholderLambda(NoOpLambda, state.events),
        ) { index ->
            // Each row gets its own click handler bound to that item; the selected row is marked.
            StockItemRowContent(state.events, state, onAction)(this, index)
        }
    }
}
