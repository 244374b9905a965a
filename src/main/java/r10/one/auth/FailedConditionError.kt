/*
 * Abstract RequestError subtype that forwards a nullable message and cause unchanged.
 */
package r10.one.auth

abstract class FailedConditionError(error: String?, cause: Throwable?) : RequestError(error, cause)
