/*
 * A single shared function that ignores its argument and always returns null.
 */
package app.chat

object EmptyLambda : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
