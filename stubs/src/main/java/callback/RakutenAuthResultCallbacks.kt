// Stand-in for the sign-in SDK's result callbacks, which its fragments call on their host activity
// (the SDK is not served). Called members only.
package callback

import model.AuthenticationResult

interface RakutenAuthResultCallbacks {
    /** A sign-in finished: with a code, or without one when it failed. */
    fun onAuthenticationResult(authenticationResult: AuthenticationResult)

    /** A single sign-on account was found on the device. */
    fun onSsoAuthenticationResult(authenticationResult: AuthenticationResult)
}
