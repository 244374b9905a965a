package user

/**
 * Whether the signed-in user's account is linked to an ID, for the current session;
 * app.auth.IdConnectionRepository asks the API and remembers a linked state.
 */
interface ConnectionRepository {
    suspend fun checkConnected(): Result<Boolean>

    suspend fun linkToken(token: String): Result<Unit>
}
