/*
 * A Throwable whose message is required and never null.
 */
package app.items3

class ProfileException(override val message: String) : Throwable(message)
