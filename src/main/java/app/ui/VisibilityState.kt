/*
 * Snapshot state for visibility, which starts true and is read through isVisible, plus alpha and
 * scale floats that both start at 0.
 */
package app.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class VisibilityState {
    val visible = mutableStateOf(true)

    val isVisible: Boolean
        get() = visible.value
    val alpha = mutableFloatStateOf(0f)
    val scale = mutableFloatStateOf(0f)
}
