/*
 * Routes an event by kind. Target and event are cast unchecked, so each kind needs a matching
 * target and event type.
 */
package app.exhibit

import app.dialog.SelectSizeViewModel

// kind 0: 規約リンクのイベントを送る / それ以外: 全選択の状態を更新する
internal class EventCallbackAdapter(private val kind: Int, private val target: Any) :
    Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (kind) {
            0 -> (target as (ScreenAction) -> Unit).invoke(
                ScreenAction.RuleLinkClick(event as String)
            )

            else -> {
                val viewModel = target as SelectSizeViewModel
                // A pending select-all keeps this true even when event is false.
                viewModel.selectAllEnabled.value =
                    (event as Boolean) || viewModel.pendingSelectAll
            }
        }
    }
}
