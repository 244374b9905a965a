/*
 * One function object with two roles chosen by kind. With kind 0 it works as a semantics block
 * that adds a dismiss action for an expanded SwipeState. With any other kind it works as a handler
 * that wraps an Int into a Selected event.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import app.event.UiEvent

/**
 * [kind] が 0 のときは展開中の [SwipeState] に dismiss のセマンティクスを付け、
 * それ以外は受け取った Int を [UiEvent.Selected] に包んでコールバックへ渡すラムダ。
 */
class DispatchLambda2(
    private val kind: Int,
    private val target: Any
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        if (kind == 0) {
            val state = target as SwipeState
            // The dismiss action is added only while expanded; running it collapses the state and
            // returns true to report it was handled.
            if (state.isExpanded()) {
                (arg as SemanticsPropertyReceiver).dismiss { state.setExpanded(false); true }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val callback = target as (UiEvent) -> Unit
            // arg must be an Int here, or the cast throws.
            callback.invoke(UiEvent.Selected(arg as Int))
        }
    }
}
