/*
 * Registers a guest user's FCM token with the API and skips repeated or overlapping attempts. On
 * construction, a token left under an old preference key is passed to
 * encryptedDataStore.showMessage and the key is removed. registerToken returns success with Unit
 * when the token equals encryptedDataStore.subtitle or a registration is in flight. Otherwise it
 * registers the token, loads the guest user and calls deleteGuestUser with the user's amount. It
 * then stores the token and returns the guest user.
 */
package jp.co.ixralia.fril.ds

import android.content.Context
import user.GuestUserRegistryRepository
import app.network.FrilApi
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.support.contract.HelpActions
import app.listing4.Price
import java.util.concurrent.atomic.AtomicBoolean

class GuestFcmTokenRegistry(
    private val frilGuestService: FrilApi,
    private val guestUserRegistryRepository: GuestUserRegistryRepository,
    private val encryptedDataStore: HelpActions,
    guestFcmTokenPrefs: GuestFcmTokenPrefs
) {
    /**
     * True from just before the first network call until success or failure, so overlapping calls
     * return early.
     */
    private val isRegistering = AtomicBoolean(false)

    class GuestFcmTokenPrefs(context: Context) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    init {
        val preferences = guestFcmTokenPrefs.preferences
        // One-time move: once the key is removed, later constructions find null and do nothing.
        val previous = preferences.getString(PREF_KEY, null)
        if (null != previous) {
            encryptedDataStore.showMessage(previous)
            preferences.edit().remove(PREF_KEY).apply()
        }
    }

    class GuestUserNotCreatedException : Exception()

    suspend fun registerToken(token: String): Result<Any> {
        return runCatching {
            // A skip still yields a successful Result, holding Unit rather than a guest user.
            if (token == encryptedDataStore.subtitle || isRegistering.get()) {
                return@runCatching Unit
            } else {
                isRegistering.set(true)
                frilGuestService.registerGuestGcmToken(token)
                val guestUser = guestUserRegistryRepository.getGuestUser(false).getOrThrow()
                // Price.ZERO means no guest user exists. The throw becomes a failed Result, and
                // onFailure clears isRegistering.
                if (guestUser == Price.ZERO) {
                    throw GuestUserNotCreatedException()
                }
                frilGuestService.deleteGuestUser(guestUser.amount, token)
                encryptedDataStore.showMessage(token)
                isRegistering.set(false)
                return@runCatching guestUser
            }
        }.onFailure {
            // Reset on failure too, so a retry can proceed.
            isRegistering.set(false)
        }
    }

    companion object {
        private const val PREF_KEY = "registered_guest_fcm_token"
    }
}
