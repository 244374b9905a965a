// Stand-in for the sign-in SDK's authentication result (the SDK is not served): the authorization
// code of a finished sign-in, null when the sign-in failed. Called members only.
package model

import java.io.Serializable

class AuthenticationResult(val code: String?) : Serializable
