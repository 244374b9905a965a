package r10.one.auth.internal.openid.authorization

import android.net.Uri

/**
 * The endpoints of an authorization server.
 */
class AuthorizationServiceConfiguration(
    val authorizationEndpoint: Uri,
    val tokenEndpoint: Uri,
    val registrationEndpoint: Uri? = null
)
