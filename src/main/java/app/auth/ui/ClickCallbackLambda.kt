/*
 * Composable function object that shows an IconButton with IconButtonComposables.iconContent,
 * remembering a CallbackInvoker keyed on onClick so it is rebuilt only when the callback changes.
 */
package app.auth.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private class ClickCallbackLambda(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val handler = remember(onClick) { CallbackInvoker(0, onClick) }
        IconButton(onClick = handler, content = IconButtonComposables.iconContent)
    }
}
