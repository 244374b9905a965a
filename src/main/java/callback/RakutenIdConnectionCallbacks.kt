package callback

/**
 * The ID connection screen's steps, which its host activity carries out: the connect step
 * (the sign-in SDK's authentication) and the sign-up step (the server's registration page).
 */
interface RakutenIdConnectionCallbacks {
    fun requestAuthentication()

    fun onSignUpRequested()
}
