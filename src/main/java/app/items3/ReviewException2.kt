/*
 * A Throwable whose message is required and never null.
 */
package app.items3

class ReviewException2(override val message: String) : Throwable(message)
