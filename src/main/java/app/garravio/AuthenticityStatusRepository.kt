/*
 * Fetches appraisal availability for a gift and item transaction through ApiService and turns the
 * response into an AuthenticityAlertStatus wrapped in a Result. A failed call or a failed
 * conversion becomes a failed Result. A CancellationException is thrown again so that coroutine
 * cancellation still propagates.
 */
package app.garravio

import app.itemdetail.AuthenticityAlertStatus
import app.itemdetail.AuthenticityStatus
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.AuthenticityStatusResponse
import java.util.concurrent.CancellationException

class AuthenticityStatusRepository(
    private val service: ApiService,
) {
    suspend fun fetchAuthenticityStatus(
        giftId: Int,
        giftTransactionId: Int,
        itemBoxId: Int,
        itemTransactionId: Int,
    ): Result<AuthenticityAlertStatus> {
        // runCatching catches every throwable, including cancellation, so onFailure rethrows that
        // case; mapCatching makes an exception thrown during conversion a failure too.
        return runCatching { service.getAppraisalAvailability(giftId, giftTransactionId, itemBoxId, itemTransactionId) }
            .mapCatching { it.toAuthenticityStatus() }
            .onFailure { error ->
                if (error is CancellationException) throw error
            }
    }

    companion object {
        /**
         * Copies the response fields one to one; the post and pre alerts each keep their own title
         * and content pair.
         */
        private fun AuthenticityStatusResponse.toAuthenticityStatus(): AuthenticityAlertStatus {
            return AuthenticityAlertStatus(
                apiResult = result,
                authenticityStatus = AuthenticityStatus(
                    isPostAuthenticity = postAuthenticity,
                    isPreAuthenticity = preAuthenticity,
                    isAvailableUser = availableUser
                ),
                postAlertMessage = AuthenticityAlertStatus.AlertMessage(
                    title = postAuthenticityMessageTitle,
                    content = postAuthenticityMessageContent,
                ),
                preAlertMessage = AuthenticityAlertStatus.AlertMessage(
                    title = preAuthenticityMessageTitle,
                    content = preAuthenticityMessageContent
                ),
            )
        }
    }
}
