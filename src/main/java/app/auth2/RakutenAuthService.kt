package app.auth2

/**
 * Logs in with the member's access token from the ID SDK, the registration token and this
 * installation's id.
 */
interface RakutenAuthService {
    suspend fun linkAccount(
        memberId: String,
        rakutenId: String,
        installationId: String,
    ): LoginResult
}
