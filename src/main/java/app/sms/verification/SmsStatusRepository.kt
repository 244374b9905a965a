/*
 * Turns the API's verification-state reply into a Result that keeps only its isVerified flag.
 */
package app.sms.verification

import app.network.ApiService
import app.verification3.SmsVerificationStatus
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Reads whether the signed-in user's phone number is SMS-verified.
 */
class SmsStatusRepository @Inject constructor(
    private val frilService: ApiService,
) {
    /**
     * runCatching also catches coroutine cancellation, so onFailure rethrows it; other errors stay
     * inside the Result.
     */
    suspend fun fetchVerificationStatus(): Result<SmsVerificationStatus> =
        runCatching { SmsVerificationStatus(frilService.getSmsVerificationState().isVerified) }
            .onFailure { if (it is CancellationException) throw it }
}
