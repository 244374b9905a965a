/*
 * FailedConditionError subclass whose extra constructor lets callers omit the cause, passing null.
 */
package r10.one.auth

class MediationRequiredError(
    error: String,
    cause: Throwable?
) : FailedConditionError(error, cause) {
    constructor(error: String) : this(error, null)
}
