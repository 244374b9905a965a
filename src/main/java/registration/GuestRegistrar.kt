/*
 * Verifies a one-time password with the API, then fetches authentication for the returned token
 * and user id. Any failure becomes a failed Result, except cancellation, which is rethrown so
 * coroutines stop normally.
 */
package registration

import app.auth.AuthenticationRepository
import app.network.FrilApi
import java.util.concurrent.CancellationException

class GuestRegistrar(private val frilGuestService: FrilApi, private val userRegistry: AuthenticationRepository) {

    suspend fun verifyOneTimePassword(otpRequestId: String, otp: String): Result<Unit> {
        return runCatching<Unit> {
            val authTokenResponse = frilGuestService.verifyOneTimePassword(otpRequestId, otp)
            userRegistry.fetchAuthentication(authTokenResponse.authToken, authTokenResponse.userId).getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
