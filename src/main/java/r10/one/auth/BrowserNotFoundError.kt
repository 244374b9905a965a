/*
 * Error raised when no installed and enabled browser is available to request a session.
 */
package r10.one.auth

class BrowserNotFoundError : FailedConditionError("Browser required to request a session is either not installed or disabled", null)
