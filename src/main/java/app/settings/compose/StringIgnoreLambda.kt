/*
 * A String callback that ignores its argument and returns at once.
 */
package app.settings.compose

internal class StringIgnoreLambda : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
