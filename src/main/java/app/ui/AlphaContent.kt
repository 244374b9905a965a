package app.ui

import androidx.compose.material.LocalContentAlpha

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

// Composes [content] with a provided value of 0.54f
class AlphaContent(private val content: @Composable () -> Unit) {

    @Composable
    fun Content() {
        // Supplies 0.54f to the content through LocalContentAlpha.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = content)
    }
}
