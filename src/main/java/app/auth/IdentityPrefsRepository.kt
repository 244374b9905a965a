/*
 * Wraps a DrawerSelection DataStore. It exposes the raw stream, a Boolean stream of the
 * dialog-listing flag, and three suspend calls that each turn one notice flag off. Each write runs
 * inside runCatching, which logs every failure and then rethrows cancellation so it still
 * propagates.
 */
package app.auth

import androidx.datastore.core.DataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import settings.DrawerSelection

internal class IdentityPrefsRepository(val dataStore: DataStore<DrawerSelection>) {
    val flow: Flow<DrawerSelection> = dataStore.data
    /**
     * Each DrawerSelection the store emits is forwarded as its notifyIdRequiredWithDialogListing
     * value, and repeated equal values are not filtered out.
     */
    val flowMapper: Flow<Boolean> = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(object : FlowCollector<DrawerSelection> {
                override suspend fun emit(value: DrawerSelection) {
                    collector.emit(value.notifyIdRequiredWithDialogListing)
                }
            })
        }
    }

    /**
     * Returns the Result, so callers can inspect a failure that is not a cancellation after it has
     * been logged.
     */
    suspend fun clearNotifyVerification() = runCatching {
        dataStore.updateData { current -> current.copy(notifyVerification = false) }
    }.onFailure { error ->
        Logger.error("Failed to update identity verification preferences. $error")
    }.onFailure { error -> if (error is CancellationException) throw error }

    suspend fun clearNotifyVerificationMyPage() = runCatching {
        dataStore.updateData { current -> current.copy(notifyVerificationMyPage = false) }
    }.onFailure { error -> Logger.error("Failed to update identity verification preferences. $error") }
        .onFailure { error -> if (error is CancellationException) throw error }

    /**
     * Unlike the two calls above, this one discards the Result, so a logged failure is invisible
     * to callers.
     */
    suspend fun clearNotifyIdRequiredWithDialogListing() {
        runCatching {
            dataStore.updateData { current -> current.copy(notifyIdRequiredWithDialogListing = false) }
        }.onFailure { error -> Logger.error("Failed to update identity verification preferences. $error") }
            .onFailure { error -> if (error is CancellationException) throw error }
    }
}
