/*
 * Error thrown for a denied request, carrying an optional message and cause.
 */
package r10.one.auth

public class RequestDeniedError(message: String?, cause: Throwable?) : Error(message, cause)
