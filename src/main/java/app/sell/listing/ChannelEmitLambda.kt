/*
 * Emits one Unit into the receiving flow collector, suspending until it is accepted.
 */
package app.sell.listing

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitUnit() {
    emit(Unit)
}
