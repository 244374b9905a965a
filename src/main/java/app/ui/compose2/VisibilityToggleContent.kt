/*
 * Shows clearIconLambda in an icon button whose click action is built from the visible state
 * holder and kept until that holder changes.
 */
package app.ui.compose2

import androidx.compose.material.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun VisibilityToggleContent(visible: MutableState<Boolean>) {
    IconButton(
        onClick = remember(visible) { SetTrueAction(visible) },
        content = SearchComposableSingletons.clearIconLambda
    )
}
