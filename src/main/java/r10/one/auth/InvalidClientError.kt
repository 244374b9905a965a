/*
 * RequestError subclass with a non-null message; the cause has no default.
 */
package r10.one.auth

class InvalidClientError(error: String, cause: Throwable?) : RequestError(error, cause)
