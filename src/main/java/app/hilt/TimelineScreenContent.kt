/*
 * Wraps the timeline content in a Surface painted with the theme's background colour.
 */
package app.hilt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun TimelineFragment.TimelineScreenContent() {
    Surface(color = MaterialTheme.colors.background) {
        TimelineContent()
    }
}
