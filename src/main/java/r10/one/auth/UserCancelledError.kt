/*
 * Error for a flow the user cancelled, with optional message and cause.
 */
package r10.one.auth

public class UserCancelledError(message: String?, cause: Throwable? = null) : Error(message, cause)
