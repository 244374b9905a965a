/*
 * RequestError subclass whose cause defaults to null when only a message is given.
 */
package r10.one.auth

class InvalidSessionError(
    error: String,
    cause: Throwable? = null
) : RequestError(error, cause)
