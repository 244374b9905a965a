package app.ui

import androidx.compose.runtime.Composable

/**
 * Runs the content lambda with the stored scope as receiver.
 */
class ContentSlot(
    private val content: @Composable l0.D0_2.() -> Unit,
    private val scope: l0.D0_2
) { @Composable fun Content() { scope.content() } }
