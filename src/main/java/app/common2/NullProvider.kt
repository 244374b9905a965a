/*
 * A shared no-argument function that always returns null.
 */
package app.common2

object NullProvider : Function0<Any?> {
    override fun invoke(): Any? = null
}
