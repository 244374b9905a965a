/*
 * Binds a fixed index to an int handler, giving a no-argument callback.
 */
package app.feed4

internal class IndexCallback(
    private val onIndex: IntValueAction,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onIndex(index)
    }
}
