package auth.session

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.crypto.encoding.Base64Codec
import java.util.Locale
import java.util.concurrent.TimeUnit
import params.ParameterFilter
import r10.one.auth.CredentialEncryptor
import r10.one.auth.LegacyCredential
import r10.one.auth.ServiceConfiguration
import r10.one.auth.SessionRequest
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration

/**
 * Builds OpenID Connect authorization requests for the authorization server.
 */
internal class AuthorizationRequests {
    /**
     * Sends a finish auth session result with [responseData] to the [sdkCompletionPendingIntent].
     */
    fun sendResult(sdkCompletionPendingIntent: PendingIntent, activity: FragmentActivity, responseData: Intent) {
        // Request code 0 is passed; the activity supplies the context used to fill in the intent.
        sdkCompletionPendingIntent.send(activity, 0, responseData)
    }

    /**
     * Encrypts [credential] with [credentialEncryptor] and, if that yields a response, adds the encrypted
     * credential and the tagged key of [keyPair] to [additionalParameters].
     */
    suspend fun addCredentialParams(
        credential: LegacyCredential,
        additionalParameters: MutableMap<String, String>,
        credentialEncryptor: CredentialEncryptor,
        keyPair: Ed25519KeyPair
    ) {
        // A null result leaves additionalParameters unchanged, so no credential or key parameter
        // is sent.
        val parameters = credentialEncryptor.encryptCredential(credential, keyPair)

        parameters?.let { encryptedCredential ->
            additionalParameters["r10_credential"] = encryptedCredential.credential

            // "1a", a zero byte, then the decoded key bytes.
            val oid = "1a".toByteArray() + 0.toByte() + Base64Codec.decode(keyPair.jwkThumbprint)

            // Both parameters are only added together, after encryption yields a value.
            additionalParameters["r10_cepk"] = Base64Codec.encode(oid)
        }
    }

    /**
     * Builds an authorization request that begins an OIDC flow to authenticate the user and create a session,
     * scoped by the requested scopes.
     *
     * @param request the request of user session specifics.
     * @param options mediation options that are encoded into the authorization request.
     * @param keyPair the key pair used when a legacy credential is encrypted.
     */
    internal suspend fun buildAuthorizationRequest(
        clientId: String,
        serviceConfiguration: ServiceConfiguration,
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions,
        credentialEncryptor: CredentialEncryptor,
        keyPair: Ed25519KeyPair
    ): AuthorizationRequest {

        // Null means there is no registration endpoint; only authorization and token endpoints are
        // set.
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(serviceConfiguration.authorizationEndpoint),
            Uri.parse(serviceConfiguration.tokenEndpoint),
            null)

        val additionalParameters = mutableMapOf<String, String>()
        // 365 days in seconds is 31536000.
        additionalParameters["max_age"] = TimeUnit.DAYS.toSeconds(365).toString()
        request.idToken?.let { idToken ->
            additionalParameters["id_token_hint"] = idToken.raw
        }
        request.federatedToken?.let { federatedToken ->
            additionalParameters["r10_federated_id_token"] = federatedToken.raw
        }
        // Claims are joined with spaces, so {"email", "name"} becomes "email name".
        request.requiredUserInfo?.let {
            additionalParameters["r10_required_claims"] = it.joinToString(" ")
        }
        options.requestedAuthenticationMethod?.let {
            additionalParameters["r10_preferred_authentication"] = it
        }
        // The device's current locale is sent as a BCP 47 tag, such as "en-US".
        additionalParameters["ui_locales"] = Locale.getDefault().toLanguageTag()
        // Added last, so the encrypted credential passes through the same filter as the other
        // parameters.
        request.legacyCredential?.let { credential ->
            addCredentialParams(credential, additionalParameters, credentialEncryptor, keyPair)
        }

        val builder =
            AuthorizationRequest.Builder(
                serviceConfig,
                clientId,
                "code",
                Uri.parse("${activity.packageName}://localhost/oauth-callback"))
        // A requested scope always gains "openid"; with no scope at all, the default scope is used
        // instead.
        val scopes = request.scope?.plus("openid") ?: SessionRequest.defaultScope
        builder.setScopes(scopes)
        // Only keys listed in AuthorizationRequest.ADDITIONAL_KEYS reach the request; any other
        // entries are dropped.
        builder.setAdditionalParameters(
            ParameterFilter.filter(additionalParameters, AuthorizationRequest.ADDITIONAL_KEYS),
        )
        builder.setForceAccount(options.forceAccount)
        builder.setGuestLogin(options.guestLogin)
        // An empty prompt list leaves the prompt unset rather than sending an empty string.
        options.requiredPrompts.takeIf { it.isNotEmpty() }?.let { builder.setPrompt(it.joinToString(" ")) }
        request.preferredAccount?.let { builder.setLoginHint(it) }
        return builder.build()
    }
}
