// Stand-in for the sign-in SDK's access-token request (the SDK is not served, and its token
// service can't be reached here): the request names the issuer, client and scopes; the token
// service refuses it, as the loopback SignInServer does. Called members only.
package app.cache.auth

import r10.one.auth.AuthSession
import r10.one.auth.InvalidSessionError
import r10.one.auth.Token

/** What an access-token request asks for. */
class AccessTokenScope {
    var issuer: String? = null
    var clientId: String? = null
    var scopes: Set<String> = emptySet()
}

/** Asks the issuer that [configure] names for an access token of this session. */
@Suppress("UnusedReceiverParameter", "RedundantSuspendModifier")
suspend fun AuthSession.withToken(configure: (AccessTokenScope) -> Unit): Token {
    val request = AccessTokenScope().also(configure)
    throw InvalidSessionError("The token service at ${request.issuer} refused client ${request.clientId}")
}
