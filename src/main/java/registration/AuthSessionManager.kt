/*
 * Manages sign-in and the session for the auth client, then turns the returned ID token's claims
 * into member info. At construction, one session request is built from the server environment's
 * scope list, and one auth client is built. `signIn` first starts a session and then launches
 * sign-in with mediation options taken from the intent. `handleSignInResult` exchanges the pending
 * session carried by the result intent for tokens and maps the claims. `refreshSession` refreshes
 * a newly started session, and `requestSession` logs any failure and gives null.
 */
package registration

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.auth2.Gender
import app.auth2.RakutenMemberInfo
import android.content.Context
import app.host.config.HostType
import app.env.ServerEnvRepository
import app.identity.toEmail
import app.identity.toName
import app.listing4.PrefectureInfo
import auth.claim.ClaimType
import auth.integrity.usePlayIntegrity
import auth.session.MediationOptionsBuilder
import auth.session.SessionRequestBuilder
import auth.session.getPendingSession
import app.cache.auth.withToken
import java.util.concurrent.CancellationException
import logging.Logger
import r10.one.auth.AuthClient
import r10.one.auth.SessionRequest
import r10.one.auth.Token
import r10.one.auth.exchangePending
import r10.one.auth.startSession
import r10.one.auth.startSignIn

class AuthSessionManager(
    private val context: Context,
    internal val serverEnvRepository: ServerEnvRepository
) {
    private val sessionRequest: SessionRequest
    private val authClient: AuthClient

    init {
        val builder = SessionRequestBuilder()

        // Scopes come from one comma-separated setting with no trimming, so "openid,profile"
        // becomes {"openid", "profile"}, and any repeated scope collapses into one.
        builder.scope = serverEnvRepository.value.hostEnv.idSdkScope.split(",").toSet()

        // The Play Integrity client assertion is only attached for the production host
        if (serverEnvRepository.value.hostEnv.hostType == HostType.Production) {
            builder.usePlayIntegrity(context.packageName)
        }

        // Only the client assertion provider and the scopes are passed; all other request fields
        // stay null.
        sessionRequest = SessionRequest(
            null,
            builder.clientAssertionProvider,
            builder.scope,
            null,
            null,
            null,
            null,
            null
        )

        authClient = AuthClient(context, ClientConfigurer(this@AuthSessionManager))
    }

    /**
     * Gives a Result whose success value is null when the intent has no pending session or the ID
     * token has no openid_id claim.
     */
    suspend fun handleSignInResult(intent: Intent) = runCatching {
        val pendingSession = intent.getPendingSession() ?: return@runCatching null

        authClient.exchangePending(pendingSession).run {
            val idToken = currentIdToken()

            val rid = idToken.payload["openid_id"] as? String ?: return@runCatching null
            // A non-Token result makes the cast fail, and that failure ends up in the Result.
            val token = withToken(AccessTokenConfigurer(this@AuthSessionManager)) as Token

            // The parsed email claim is preferred, with the mobile email claim as the fallback.
            val email = idToken.toEmail()?.address ?: idToken.payload["r10_mobile_email"] as? String
            val name = idToken.toName()

            // The address claim is read as a map with the keys postal_code, region, locality and
            // street_address, and the region name is resolved to a prefecture id through the
            // context.
            val address = idToken.payload[ClaimType.ADDRESS.toString()] as? Map<*, *>

            // The "telephone" claim wins over the standard phone number claim, and hyphens are
            // stripped, so "03-1234-5678" becomes "0312345678".
            val phone = (idToken.payload["telephone"] as? String)
                ?: (idToken.payload[ClaimType.PHONE_NUMBER.toString()] as? String)
            val phoneNumber = phone?.replace("-", "")

            RakutenMemberInfo(
                rid, token.value,
                email = email ?: "",
                lastName = name?.familyNames?.firstOrNull(),
                firstName = name?.givenNames?.firstOrNull(),
                kanaLastName = idToken.payload["family_name#ja-Kana-JP"] as? String,
                kanaFirstName = idToken.payload["given_name#ja-Kana-JP"] as? String,
                nickName = idToken.payload[ClaimType.NICKNAME.toString()] as? String,
                phoneNumber = phoneNumber,
                zipCode = (address?.get("postal_code") as String?)?.replace("-", ""),
                provinceId = (address?.get("region") as String?)?.let { PrefectureInfo.PrefectureFinder.findByName(context, it) }?.id,
                cities = address?.get("locality") as String?,
                address1 = address?.get("street_address") as String?,
                gender = Gender.fromTextValue(idToken.payload[ClaimType.GENDER.toString()] as? String),
                birthday = idToken.payload[ClaimType.BIRTH_DATE.toString()] as? String,
            )
        }
    }.onFailure {
        // Cancellation is rethrown so coroutine cancellation still propagates; any other error is
        // only logged and stays in the Result.
        when (it) {
            is CancellationException -> throw it
            else -> Logger.error(it)
        }
    }

    // Fails with a NullPointerException when no session could be started
    suspend fun refreshSession() = requestSession()?.let {
        // Success is reported only after refresh returns, and a throwing refresh propagates
        // instead of becoming a failure Result.
        it.refresh()
        Result.success(Unit)
    } ?: Result.failure(NullPointerException())

    /**
     * The session result is ignored here, so a failed start is only logged and sign-in still goes
     * ahead.
     */
    suspend fun signIn(activity: FragmentActivity, intent: Intent): Result<Unit> {
        requestSession()

        return runCatching<Unit> {
            val configurer = SessionIntentConfigurer(activity, intent)
            val options = MediationOptionsBuilder()
            configurer(options)
            authClient.startSignIn(sessionRequest, activity, options.build())
        }.onFailure {
            when (it) {
                is CancellationException -> throw it
                else -> Logger.error(it)
            }
        }
    }

    /**
     * Any failure, including cancellation, is logged and turned into null.
     */
    suspend fun requestSession() = authClient
        .runCatching { startSession(sessionRequest) }
        .onFailure { Logger.error(it) }
        .getOrNull()
}
