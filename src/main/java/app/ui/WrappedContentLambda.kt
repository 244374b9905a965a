/*
 * Runs content inside SaveableStateProvider under the given key, so the holder keeps and restores
 * the content's saveable state separately for each key.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

private class WrappedContentLambda(
    private val owner: SaveableStateHolder,
    private val key: Any,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        owner.SaveableStateProvider(key, content)
    }
}
