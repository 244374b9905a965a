package app.sms.verification

import app.network.ApiService
import app.verification3.RequestSmsVerificationResult
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Asks the API to send a verification code to a phone number, by SMS or voice call ("sms" /
 * "voice"); the returned request id ties the later code check to this request.
 */
class SmsVerificationRepository @Inject constructor(
    private val frilService: ApiService,
) {
    suspend fun fetchRequestId(phoneNumber: String, method: String): Result<RequestSmsVerificationResult> =
        runCatching { RequestSmsVerificationResult(frilService.verifySms(phoneNumber, method).requestId) }
            .onFailure { if (it is CancellationException) throw it }
}
