package app.auth

import ch.h_2
import java.util.concurrent.CancellationException
import log.Logger
import settings.DrawerSelection
import y2.i_2

internal class IdentityPrefsRepository(val dataStore: i_2<DrawerSelection>) {
    val flow: h_2<DrawerSelection> = dataStore.d()
    /**
     * Emits only the listing-dialog flag, once for each preferences value the store emits.
     */
    val flowMapper: h_2<Boolean> = object : h_2<Boolean> {
        override suspend fun a(collector: ch.i_2<Boolean>) {
            flow.a(object : ch.i_2<DrawerSelection> {
                override suspend fun c(value: DrawerSelection) {
                    collector.c(value.notifyIdRequiredWithDialogListing)
                }
            })
        }
    }

    suspend fun clearNotifyVerification() = runCatching {
        // Only notifyVerification is switched off; the other flags are kept.
        dataStore.a { current -> current.copy(notifyVerification = false) }
    }.onFailure { error ->
        Logger.error("Failed to update identity verification preferences. $error")
    }.onFailure { error -> if (error is CancellationException) throw error }

    suspend fun clearNotifyVerificationMyPage() = runCatching {
        dataStore.a { current -> current.copy(notifyVerificationMyPage = false) }
    }.onFailure { error -> Logger.error("Failed to update identity verification preferences. $error") }
        .onFailure { error -> if (error is CancellationException) throw error }

    /**
     * Unlike the two methods above, this returns Unit, so callers cannot see whether the update
     * failed.
     */
    suspend fun clearNotifyIdRequiredWithDialogListing() {
        runCatching {
            dataStore.a { current -> current.copy(notifyIdRequiredWithDialogListing = false) }
        }.onFailure { error -> Logger.error("Failed to update identity verification preferences. $error") }
            .onFailure { error -> if (error is CancellationException) throw error }
    }
}
