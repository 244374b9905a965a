/*
 * Adapts a plain callback into a FlowCollector that calls onEvent once for each emitted AuthEvent,
 * in order.
 */
package app.auth.ui

import jp.co.ixralia.fril.ui.auth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector

class EventForwarder(
        private val onEvent: (AuthEvent) -> Unit,
    ) : FlowCollector<AuthEvent> {
        override suspend fun emit(value: AuthEvent) {
            onEvent(value)
        }
    }
