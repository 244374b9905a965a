/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.category

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
