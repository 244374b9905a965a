package r10.one.auth.internal.openid.authorization

/**
 * The authorization request that an authorization response answers: what the token request
 * needs of it.
 */
class AuthorizationRequest(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val redirectUri: String,
    val codeVerifier: String? = null,
    val nonce: String? = null,
    val state: String? = null
)
