/*
 * Copies each Boolean emitted by a flow into a responder's enabled flag.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector

class EnabledCollector<T>(
    private val responder: ScrollToTopDispatcher.Responder
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        responder.enabled = value
    }
}
