package r10.one.auth

/**
 * A request parameter was missing, malformed or not supported by the server.
 */
class InvalidParameterError(message: String?, cause: Throwable? = null) : RequestError(message, cause)
