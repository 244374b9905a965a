/*
 * A function that ignores its argument and returns null for every input.
 */
package app.ui

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return null
    }
}
