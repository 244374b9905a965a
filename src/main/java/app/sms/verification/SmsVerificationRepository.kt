package app.sms.verification

import app.network.ApiService
import app.verification3.RequestSmsVerificationResult
import app.verification3.SmsVerificationSource
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Asks the API to send a verification code to a phone number, by SMS or voice call ("sms" /
 * "voice_message"); the returned request id ties the later code check to this request, which fails on a
 * refused code.
 */
class SmsVerificationRepository @Inject constructor(
    private val frilService: ApiService,
) : SmsVerificationSource {
    suspend fun fetchRequestId(phoneNumber: String, method: String): Result<RequestSmsVerificationResult> =
        runCatching { RequestSmsVerificationResult(frilService.verifySms(phoneNumber, method).requestId) }
            .onFailure { if (it is CancellationException) throw it }

    override suspend fun requestSmsCode(requestId: String, code: String): Result<Unit> =
        runCatching {
            val response = frilService.checkSmsVerificationCode(requestId, code)
            if (!response.isSuccessful) throw HttpException(response)
        }.onFailure { if (it is CancellationException) throw it }
}
