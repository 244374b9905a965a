/*
 * Turns a block taking an index and an argument into a no-argument composable by binding both.
 */
package app.ui

import androidx.compose.runtime.Composable

private class IndexedContent(
    private val index: Int,
    private val block: @Composable (Int, Any?) -> Unit,
    private val argument: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        block(index, argument)
    }
}
