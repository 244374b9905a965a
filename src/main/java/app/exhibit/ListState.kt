/*
 * Adapts a one-argument lambda to ClickListener, so the incoming ClickEvent is ignored and only
 * the stored argument reaches the listener.
 */
package app.exhibit

import analytics.ClickEvent
import ui.ClickListener

/**
 * クリック時に保持している引数でリスナーを呼び出す
 */
class ListState(
    val argument: String,
    val listener: (String) -> Unit
) : ClickListener {
    override fun onClick(event: ClickEvent) {
        listener(argument)
    }
}
