/*
 * Named component that applies a messages response to state and can be reset.
 */
package app.deeplink2

import app.api.messages.MessagesResponse
import messages.MessagesState

interface Refreshable : Named {
    fun applyConfig(response: MessagesResponse, state: MessagesState)
    fun reset()
}
