/*
 * Holds an authorization code with the request it answers, turns the pair into a token request,
 * and rebuilds both from a JSON string. parse is the way in from the handed-over form;
 * createTokenRequest is the way on to the token endpoint and needs the code.
 */
package r10.one.auth.internal.openid.authorization

import android.net.Uri
import org.json.JSONObject

/**
 * The answer of the authorization endpoint, with the request it answers.
 */
class AuthorizationResponse(
    val request: AuthorizationRequest,
    val authorizationCode: String?,
    val state: String?
) {
    /**
     * Taken from the request, not from the response form.
     */
    val nonce: String? get() = request.nonce

    fun createTokenRequest(additionalParameters: Map<String, String>): TokenRequest {
        // Throws IllegalStateException with this message when the response has no code, for
        // example when the parsed form had no "code".
        val code = checkNotNull(authorizationCode) { "authorizationCode not available for exchange request" }
        return TokenRequest(
            request.configuration.tokenEndpoint,
            request.clientId,
            request.redirectUri,
            code,
            request.codeVerifier,
            additionalParameters
        )
    }

    companion object {
        /**
         * Reads the form that the authorization step hands over:
         * {"request":{"configuration":{"authorizationEndpoint":..,"tokenEndpoint":..},"clientId":..,
         * "redirectUri":..,"codeVerifier":..,"nonce":..,"state":..},"code":..,"state":..}.
         * Throws JSONException when a required member is missing.
         */
        fun parse(json: String): AuthorizationResponse {
            val o = JSONObject(json)
            val r = o.getJSONObject("request")
            val c = r.getJSONObject("configuration")
            // optString yields an empty string for a missing member and ifEmpty maps it to null,
            // so missing and empty optional members both end as null.
            val request = AuthorizationRequest(
                AuthorizationServiceConfiguration(
                    Uri.parse(c.getString("authorizationEndpoint")),
                    Uri.parse(c.getString("tokenEndpoint"))
                ),
                r.getString("clientId"),
                r.getString("redirectUri"),
                r.optString("codeVerifier").ifEmpty { null },
                r.optString("nonce").ifEmpty { null },
                r.optString("state").ifEmpty { null }
            )
            // The response's state is kept apart from the request's state; parse does not compare
            // the two.
            return AuthorizationResponse(request, o.optString("code").ifEmpty { null }, o.optString("state").ifEmpty { null })
        }
    }
}
