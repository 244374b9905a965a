/*
 * Composable function object that just invokes the wrapped content, adding no layout or state.
 */
package app.ui

import androidx.compose.runtime.Composable

private class ContentWrapperLambda(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content.invoke()
    }
}
