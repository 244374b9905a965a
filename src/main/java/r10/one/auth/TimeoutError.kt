package r10.one.auth

/**
 * The network request timed out.
 * @property [message] the message describing the error.
 * @property [cause] an optional exception with more information.
 * @constructor Create empty time out error
 */
class TimeoutError(
    message: String = "The request timed out",
    cause: Exception? = null
) : NetworkError(message, cause)
