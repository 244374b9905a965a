/*
 * Abstract base extending Error, with a non-null message and nullable cause.
 */
package r10.one.auth

abstract class NetworkError(
    error: String,
    cause: Throwable?
) : Error(error, cause)
