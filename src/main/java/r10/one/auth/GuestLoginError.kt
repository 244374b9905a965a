/*
 * Extends Error rather than RequestError, taking a non-null message and nullable cause.
 */
package r10.one.auth

class GuestLoginError(error: String, cause: Throwable?) : Error(error, cause)
