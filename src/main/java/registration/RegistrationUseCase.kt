/*
 * Wraps the guest registration API calls for full sign-up, pre-registration verification, and
 * phone-number verification by SMS or voice. Each method builds a request body and has
 * RequestSigner produce a signature, request time and device info for it. It then sends both to
 * FrilApi. Failures come back as Result.failure, while coroutine cancellation is rethrown to the
 * caller. registerUser also passes the returned token and user id to AuthenticationRepository, so
 * that step must succeed before success is reported.
 */
package registration

import app.auth2.Gender
import app.auth2.RegisterFlag
import app.auth2.RegisterStatus
import app.network.FrilApi
import app.verification3.PostRegistrationsPhoneNumberVerification
import app.auth.AuthenticationRepository
import network.request.PostRegistrationRequest
import network.request.PostRegistrationsPhoneNumberVerificationRequest
import network.request.PostRegistrationsVerifyRequest
import java.util.Date
import java.util.concurrent.CancellationException

class RegistrationUseCase(
    private val frilGuestService: FrilApi,
    private val userRegistry: AuthenticationRepository,
    private val messageAuthenticationRepository: RequestSigner,
    private val installationIdRepository: InstallationIdRepository
) {
    suspend fun registerUser(
        openId: String?,
        email: String?,
        nickName: String?,
        birthday: Date?,
        gender: Gender,
        requestId: String?,
        pin: String?,
        campaignType: RegisterStatus?,
        mailEmagazine: RegisterFlag?,
        inviteCode: String?
    ): Result<Unit> {
        // Required fields are checked before any signing or network work. A null yields a bare
        // IllegalArgumentException that does not say which field was missing.
        email ?: return Result.failure(IllegalArgumentException())
        nickName ?: return Result.failure(IllegalArgumentException())
        birthday ?: return Result.failure(IllegalArgumentException())
        requestId ?: return Result.failure(IllegalArgumentException())
        pin ?: return Result.failure(IllegalArgumentException())

        // Provider and OS type are fixed. openId, mail options and invite code may be null. Enum
        // values are sent through rawValue, and a null enum is sent as null.
        val requestBody = PostRegistrationRequest(
            provider = "rakuten",
            openid = openId,
            osType = "android",
            installationId = installationIdRepository.getOrCreateInstallationId(),
            requestId = requestId,
            pin = pin,
            mailCampaign = campaignType?.rawValue,
            mailEmagazine = mailEmagazine?.rawValue,
            inviteCode = inviteCode,
            user = PostRegistrationRequest.User(
                gender.rawValue,
                nickName,
                email,
                birthday
            )
        )
        // Signing happens outside runCatching, so an exception thrown by signRequest propagates
        // instead of becoming Result.failure.
        val authentication = messageAuthenticationRepository.signRequest(requestBody)
        return runCatching {
            val response = frilGuestService.createRegistration(
                signature = authentication.signature,
                requestTime = authentication.requestTime,
                deviceInfo = authentication.deviceInfo,
                body = requestBody
            )
            // getOrThrow turns a failed repository result into an exception, so it ends up in this
            // Result and registration is not reported as successful.
            userRegistry.fetchAuthentication(response.authenticationToken, response.userId).getOrThrow()
            Unit
        }.onFailure {
            // Cancellation is passed on to the calling coroutine instead of being wrapped
            if (it is CancellationException) throw it
        }
    }

    suspend fun requestAuthentication(
        nickName: String?,
        email: String?,
        birthday: Date?,
        gender: Gender,
        inviteCode: String?
    ): Result<Unit> {
        return runCatching {
            // These returns leave the whole function, so a null field yields failure without
            // reaching onFailure. Unlike registerUser, signing here runs inside runCatching.
            nickName ?: return Result.failure(IllegalArgumentException())
            email ?: return Result.failure(IllegalArgumentException())
            birthday ?: return Result.failure(IllegalArgumentException())

            val body = PostRegistrationsVerifyRequest(
                email, nickName, birthday, gender.rawValue, inviteCode
            )

            val authentication = messageAuthenticationRepository.signRequest(body)
            // The response is discarded, so success only means the call returned without throwing.
            frilGuestService.verifyRegistration(
                signature = authentication.signature,
                requestTime = authentication.requestTime,
                deviceInfo = authentication.deviceInfo,
                body = body
            )
            Unit
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * Delegates with the verification type fixed to sms.
     */
    suspend fun requestSmsCode(openId: String?, phoneNumber: String?) =
        requestPhoneNumberVerification(
            openId, phoneNumber, "sms"
        )

    suspend fun requestPhoneNumberVerification(
        openId: String?, phoneNumber: String?, verificationType: String?
    ): Result<PostRegistrationsPhoneNumberVerification> {
        // No argument is null-checked here, so nulls go into the request body unchanged.
        val body = PostRegistrationsPhoneNumberVerificationRequest(
            phoneNumber,
            verificationType,
            openId
        )
        val authentication = messageAuthenticationRepository.signRequest(body)
        return runCatching {
            val result = frilGuestService.requestPhoneNumberVerification(
                signature = authentication.signature,
                requestTime = authentication.requestTime,
                deviceInfo = authentication.deviceInfo,
                body = body
            )
            // Only the server's requestId is kept from the response.
            PostRegistrationsPhoneNumberVerification(result.requestId)
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * Voice counterpart of requestSmsCode, with the type voice_message.
     */
    suspend fun requestVoiceCode(openId: String?, phoneNumber: String?) =
        requestPhoneNumberVerification(openId, phoneNumber, "voice_message")
}
