/*
 * Refreshes a session in the background, retrying generic failures with doubling delays for up to
 * five attempts.
 */
package auth.session

import android.util.Log
import kotlinx.coroutines.delay
import r10.one.auth.AuthSession
import r10.one.auth.GuestLoginError
import r10.one.auth.UserCancelledError
import r10.one.auth.internal.coroutines.StopRetryException

private object SessionRefreshBlock {

    suspend operator fun invoke(owner: AuthSession) {

        val attemptsCount = 5
        // With backOffAfter at 1, every failed attempt before the last one waits.
        val backOffAfter = 1

        var backOff = 500L
        var attempts = 0

        // The loop exits only through a successful refresh or a thrown exception.
        while (true) {
            try {

                attempts++

                owner.refresh()
                return
            } catch (se: StopRetryException) {
                Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempts", se)
                throw se
            } catch (ge: GuestLoginError) {
                Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempts", ge)
                throw ge
            } catch (ce: UserCancelledError) {
                Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempts", ce)
                throw ce
            } catch (ex: Exception) {
                Log.w("r10.auth.ssn", "Failed refreshing session in background on attempt $attempts", ex)
                // Delays of 500, 1000, 2000 and 4000 ms follow attempts one to four, and the fifth
                // failure rethrows without waiting.
                if (attempts >= attemptsCount) {
                    throw ex
                }
                if (attempts >= backOffAfter) {
                    delay(backOff)
                    backOff *= 2
                }
            }
        }
    }
}
