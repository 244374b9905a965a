/*
 * Links a member to a Rakuten account through the API and maps the HTTP outcome to a LoginResult.
 * Status 201 leads to MFA or a token, 200 to an open id, other success codes to UnknownResult, and
 * HTTP errors to an Error carrying the parsed server message.
 */
package registration

import app.auth2.ClientException
import app.auth2.LoginResult
import app.auth2.MfaRequirement
import app.auth2.RakutenAuthService
import app.auth2.ServiceException
import app.constants.AppServices
import logging.Logger
import app.network.ApiService
import jp.co.ixralia.fril.network.service.FrilApiErrorParser
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class RakutenLoginRepository(private val frilService: ApiService) : RakutenAuthService {

    override suspend fun linkAccount(memberId: String, rakutenId: String, installationId: String): LoginResult {
        // The network call and response mapping both run in the AppServices.io context.
        return withContext(AppServices.io) {
            // runCatching turns network exceptions into a failure handled by fold's second branch
            // instead of letting them propagate.
            runCatching {
                    frilService.loginRakutenUser(memberId, rakutenId, installationId)
                }
                .fold({ response ->
                    if (response.raw().isSuccessful) {
                        // A null body maps to Error with a ClientException and, unlike the cases
                        // below, is not logged.
                        response.body()?.let { body ->
                            when (response.raw().code) {
                                201 -> {
                                    // An MFA requirement takes precedence: if it is present, the
                                    // token is not checked.
                                    body.mfaRequirement?.let { mfaRequirement ->
                                        return@fold LoginResult.MfaRequired(
                                            MfaRequirement(mfaRequirement.otpRequestId, mfaRequirement.message)
                                        )
                                    }

                                    val authToken = body.authToken
                                    // An empty token is treated like a missing one, e.g. "" is
                                    // logged and returned as an Error.
                                    if (!authToken.isNullOrEmpty()) {
                                        return@fold LoginResult.Success(authToken)
                                    }

                                    ClientException("authToken is null or empty.")
                                        .also { Logger.error(it) }
                                        .let { LoginResult.Error(it) }
                                }

                                // On 200, a non-empty open id yields RakumaAccountRequired; a null
                                // or empty one logs a ClientException and returns Error.
                                200 -> {
                                    val openId = body.openId
                                    if (!openId.isNullOrEmpty()) {
                                        return@fold LoginResult.RakumaAccountRequired(openId)
                                    }

                                    ClientException("openId is null or empty.").also { Logger.error(it) }.let { LoginResult.Error(it) }
                                }

                                else -> {
                                    // Any other success code, e.g. 204, is logged but returned as
                                    // UnknownResult with that code rather than as Error.
                                    ClientException("invalid response code=${response.raw().code}")
                                        .also { Logger.error(it) }
                                        .let { LoginResult.UnknownResult(response.raw().code) }
                                }
                            }
                        } ?: ClientException("body is null.").let { LoginResult.Error(it) }
                    } else {
                        // Non-2xx responses are wrapped in HttpException so the parser can read
                        // the error body; a blank message becomes a ClientException, otherwise a
                        // ServiceException carries it.
                        val errorMessage = FrilApiErrorParser.extractErrorMessage(HttpException(response))
                        if (errorMessage.isNullOrEmpty()) {
                            LoginResult.Error(ClientException("error message is null or empty."))
                        } else {
                            LoginResult.Error(ServiceException(errorMessage))
                        }
                    }
                }, {
                    // Cancellation is rethrown so the coroutine stops; every other exception
                    // becomes an Error.
                    if (it is CancellationException) throw it
                    LoginResult.Error(it)
                })
        }
    }
}
