/*
 * Sends the push token to the server only when it differs from the one last stored. On
 * construction, a token left in plain preferences is moved into the encrypted store. registerToken
 * builds a fresh ApiService authorized with the current account id and calls the register
 * endpoint. It records the token through navigate only after that call succeeds, and title
 * supplies the value compared on later calls. An in-progress flag makes calls that overlap on this
 * instance return early.
 */
package app.fcm

import android.content.Context
import app.api.ApiClientFactory
import app.host.config.ServerEnvHeaderProvider
import app.paging.PagingDependencies
import app.preferences.PreferenceStore
import app.support.contract.HelpActions
import user.UserRegistry
import java.util.concurrent.CancellationException

class FcmTokenRegistry(
    context: Context,
    serverEnvRepository: ServerEnvHeaderProvider,
    userRegistry: UserRegistry,
    encryptedDataStore: HelpActions
) {

    private val dataStore: HelpActions
    private var inProgress: Boolean = false
    private val serviceProvider: PagingDependencies =
        PagingDependencies(context, serverEnvRepository, userRegistry)

    init {
        val s = PreferenceStore(context).preferences

        dataStore = encryptedDataStore

        // Move a token stored by the old preferences into the encrypted store
        s.getString("registered_fcm_token", null)?.also {
            encryptedDataStore.navigate(it)
            // Removing the key means later constructions find null and skip the copy.
            s.edit().remove("registered_fcm_token").apply()
        }
    }

    /**
     * Returns success with no network call when the token matches title or another call is
     * running.
     */
    suspend fun registerToken(token: String): Result<Unit> {
        if (token == dataStore.title || inProgress) {
            return Result.success(Unit)
        }

        // Set while the call runs, so overlapping calls on this instance return early.
        inProgress = true

        try {
            val applicationContext = serviceProvider.context.applicationContext
            val sessionKey = serviceProvider.userRegistry.accountId
            // No extra interceptor is passed; the account id becomes the Authorization header.
            val apiService = ApiClientFactory.createService(
                serviceProvider.serverEnvRepository,
                null,
                applicationContext,
                sessionKey
            )
            apiService.registerGcmToken(token)
        } catch (t: Throwable) {
            // Cleared on failure so a retry can proceed.
            inProgress = false

            // Cancellation is rethrown so the coroutine still cancels instead of reporting a
            // failed Result.
            if (t is CancellationException) {
                throw t
            }

            return Result.failure(t)
        }

        // Stored only after success, so a failed call leaves the old value and a later call with
        // the same token tries again.
        dataStore.navigate(token)
        inProgress = false
        return Result.success(Unit)
    }
}
