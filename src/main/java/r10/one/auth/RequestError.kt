package r10.one.auth

/**
 * Base of the errors that the server or the client raise for a request it can't accept.
 */
abstract class RequestError(message: String? = null, cause: Throwable? = null) : Error(message, cause)
