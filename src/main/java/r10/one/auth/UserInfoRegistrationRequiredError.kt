/*
 * Failed-condition error saying user info registration is required; only internal code constructs
 * it.
 */
package r10.one.auth

public class UserInfoRegistrationRequiredError internal constructor(
    message: String?,
    cause: Throwable? = null
) : FailedConditionError(message, cause)
