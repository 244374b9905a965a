/*
 * Shows a navigate-up button whose click handler is built from onClick and reused until onClick
 * changes.
 */
package app.ui.compose2

import app.ui.NavigateUpButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ClickHandlerContent(onClick: (SearchEvent) -> Unit) {
    NavigateUpButton(onClick = remember(onClick) { SingletonDispatchAction(onClick) })
}
