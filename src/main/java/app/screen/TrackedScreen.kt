package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * Shows [content] as one screen for the value of [params]: when the value changes, the content
 * starts afresh (its remembered state and effects) as a different screen.
 */
@Composable
fun TrackedScreen(params: () -> Any?, content: @Composable () -> Unit) {
    key(params()) { content() }
}
