/*
 * Exception type carrying a required, non-null message string.
 */
package app.auth2

class ServiceException(override val message: String) : Throwable(message)
