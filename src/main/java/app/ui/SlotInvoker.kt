/*
 * Binds a BoxScope slot lambda to a fixed scope and index, so it can run as a plain composable.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class SlotInvoker(
    private val content: @Composable BoxScope.(Int) -> Unit,
    private val scope: BoxScope,
    private val index: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content(scope, index)
    }
}
