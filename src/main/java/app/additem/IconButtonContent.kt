/*
 * Wraps a click callback in a composable Material icon button whose content is the shared
 * placeholderContent lambda.
 */
package app.additem

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class IconButtonContent(
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke () {
        IconButton(onClick = onClick, content = ComposableLambdas.placeholderContent)
    }
}
