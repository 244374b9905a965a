package r10.one.auth.internal.openid.authorization

/**
 * An error of the authorization flow: an OAuth error code and description from the server, or a
 * numbered error of the client side.
 */
class AuthorizationException(
    val code: Int,
    val error: String?,
    val errorDescription: String?,
    cause: Throwable? = null
) : Exception(error ?: errorDescription, cause) {

    enum class ErrorType(val code: Int, val error: String?) {
        USER_CANCELED_AUTH_FLOW(1, null),
        STATE_MISMATCH(9, "state_mismatch");

        fun toError() = AuthorizationException(code, error, name)

        fun toException() = toError()
    }
}
