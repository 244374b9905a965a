/*
 * Composable function object whose invoke just calls the wrapped content; it applies no padding of
 * its own.
 */
package app.ui

import androidx.compose.runtime.Composable

private class PaddedContentLambda(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content.invoke()
    }
}
