/*
 * Function object that passes each received ComposeState straight to the wrapped handler.
 */
package app.settings.compose

import app.compose.ComposeState

public class EventForwarder(private val handler: (ComposeState) -> Unit) : (ComposeState) -> Unit {
    override fun invoke(state: ComposeState) {
        handler(state)
    }
}
