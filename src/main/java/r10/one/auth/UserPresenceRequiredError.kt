/*
 * Failed-condition error with a fixed message saying user presence is required.
 */
package r10.one.auth

public class UserPresenceRequiredError internal constructor(cause: Throwable? = null) :
    FailedConditionError("User presence is required to proceed with the operation", cause)
