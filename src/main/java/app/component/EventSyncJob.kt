/*
 * Keeps GA4 user properties in step with the current user: run suspends while collecting the
 * registry's user flow, and the collector passes each emitted user, null included, to
 * setUserProperties.
 */
package app.component

import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.flow.FlowCollector
import model.item.User

internal class EventSyncJob(private val application: FrilApplication) {

    /**
     * Returns only if the flow completes; cancelling the calling coroutine stops the collection.
     */
    suspend fun run() {
        application.userRegistry.userFlow.collect(EventSyncCollector(application))
    }

    private class EventSyncCollector(
        private val application: FrilApplication,
    ) : FlowCollector<User?> {

        override suspend fun emit(value: User?) {
            application.ga4Tracker.setUserProperties(value)
        }
    }
}
