/*
 * Holds the inputs of a list section and passes them unchanged to renderListSection when composed.
 * The inputs are the item supplier, the item content, the modifier and the empty-state content.
 */
package app.feed6

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScreenContentWrapper(
    private val itemsProvider: () -> List<Any?>,
    private val itemContent: @Composable (Any?) -> Unit,
    private val modifier: Modifier,
    private val emptyContent: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        renderListSection(itemsProvider, itemContent, modifier, emptyContent)
    }
}
