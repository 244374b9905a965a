package r10.one.auth.internal.openid.authorization

import android.net.Uri

/**
 * An authorization code grant for the token endpoint.
 */
class TokenRequest(
    val tokenEndpoint: Uri,
    val clientId: String,
    val redirectUri: String,
    val authorizationCode: String,
    val codeVerifier: String?,
    val additionalParameters: Map<String, String>
) {
    /** The form fields of the request body. */
    fun bodyParameters(): Map<String, String> = buildMap {
        put("grant_type", "authorization_code")
        put("client_id", clientId)
        put("redirect_uri", redirectUri)
        put("code", authorizationCode)
        codeVerifier?.let { put("code_verifier", it) }
        putAll(additionalParameters)
    }
}
